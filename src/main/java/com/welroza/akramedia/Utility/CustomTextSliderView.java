/*
 * Slider page that shows its description as large bold text in the render_type_text layout and
 * leaves event and image binding to the base slider class.
 */
package com.welroza.akramedia.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.welroza.akramedia.R;

public class CustomTextSliderView extends BaseSliderView{
    private Context context;
    /**
     * The font is static, so it is loaded once, from the assets of whichever instance builds a
     * view first, and then shared by all instances.
     */
    private static Typeface font;
    public CustomTextSliderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text,null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView)v.findViewById(R.id.description);
        // A bare setTextSize value is in scaled pixels.
        description.setTextSize(28);
        description.setText(getDescription());
        if(font == null) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        description.setTypeface(font);
        bindEventAndShow(v,target);
        return v;
    }

}
