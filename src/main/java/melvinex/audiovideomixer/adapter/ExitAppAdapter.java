/*
 * An ArrayAdapter that inflates app_row, puts each name in app_name, and loads the icon URL at the
 * same position into app_icon with Picasso.
 */
package melvinex.audiovideomixer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import melvinex.audiovideomixer.R;

// One row per app, icon and name; copies the lists, so a later request leaves it unchanged.
public class ExitAppAdapter extends ArrayAdapter<String> {
    private final List<String> icons;

    public ExitAppAdapter(Context context, List<String> names, List<String> icons) {
        // names and icons must match in length and order; if icons is shorter, getView throws for
        // the last rows.
        super(context, R.layout.app_row, R.id.app_name, new ArrayList<>(names));
        this.icons = new ArrayList<>(icons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Picasso loads asynchronously; for a recycled row it replaces the earlier pending load
        // into the same ImageView.
        Picasso.with(getContext()).load(icons.get(position)).into((ImageView) row.findViewById(R.id.app_icon));
        return row;
    }
}
