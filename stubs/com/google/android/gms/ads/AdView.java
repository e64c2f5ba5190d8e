// Stand-in for Google Mobile Ads' banner view: no ad service is reached; a loaded banner is a plain
// solid strip where the layout places it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // The real AdView requests an ad. This one sends nothing and only turns gray.
        setBackgroundColor(Color.LTGRAY);
    }
}
