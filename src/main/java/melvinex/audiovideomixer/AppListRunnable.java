package melvinex.audiovideomixer;

import melvinex.audiovideomixer.data.AppData;

class AppListRunnable implements Runnable {

    final Exit owner;

    AppListRunnable(Exit owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each opening of Exit lists the apps afresh.
        AppData.appNames.clear();
        AppData.appIcons.clear();
        AppData.appLinks.clear();
        ApiClient.request("", "melvinex_exit/247/1", false, new AppListResponseHandler(this));
    }
}
