/*
 * Supplies a grid with a fixed 22 cells, each inflated from grid_row and labelled with a one-based
 * azan number.
 */
package org.teldeno.QatarPrayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class AzanGridViewCustomAdapter extends BaseAdapter {
    MediaPlayer mPlayer;

    static final String[] GRID_DATA = new String[] {
            "Azan 0" , "Azan 1", "Azan 2" , "Azan 3" , "Azan 4" , "Azan 5" ,
            "Azan 6" , "Azan 7", "Azan 8" , "Azan 9" , "Azan 10" , "Azan 11" ,
            "Azan 12" , "Azan 13", "Azan 14" , "Azan 15" , "Azan 16" , "Azan 17",
            "Azan 18" , "Azan 19", "Azan 20" , "Azan 21"
    };
    private Context context;
    public AzanGridViewCustomAdapter(Context context) {
        this.context = context;
    }
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a missing row is inflated; a recycled row is reused as it is, because its label is
        // overwritten below either way.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_row, null);

        }
        TextView textView = convertView.findViewById(R.id.textView_AzanName);
        // Labels are one-based: position 0 shows "Azan 1" and position 21 shows "Azan 22".
        textView.setText("Azan "+ (position+1));
        return convertView;

    } public int getCount() {
        // Fixed at 22, the same count as the GRID_DATA entries, so the grid asks only for
        // positions 0 to 21.
        return 22;
    } public Object getItem(int position) {
        return null;
    } public long getItemId(int position) {
        return 0;
    }


}
