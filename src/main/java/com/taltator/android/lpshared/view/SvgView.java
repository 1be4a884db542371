package com.taltator.android.lpshared.view;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * An image view that shows an SVG kept as a raw resource, scaled like any other drawable.
 */
public class SvgView extends ImageView {

    public SvgView(Context context) {
        super(context);
    }

    public SvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SvgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSvgResource(int rawResId) {
        try {
            SVG svg = SVG.getFromResource(getResources(), rawResId);
            // A picture is replayed in software only.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("Not a readable SVG: raw resource " + rawResId, e);
        }
    }
}
