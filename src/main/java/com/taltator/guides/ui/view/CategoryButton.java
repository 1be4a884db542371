/*
 * A clickable compound view that inflates a layout with a title text and an icon, then fills them
 * from XML attributes. Construction inflates, looks up the child views, reads the attributes and
 * applies the background in that order, and the title and icon can later be changed from code.
 */
package com.taltator.guides.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.luna.R;

public class CategoryButton extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private String title;

    public CategoryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CategoryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_category_button, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        iconView = (ImageView) findViewById(R.id.iv_icon);

        // readAttributes calls setTitle and setIcon, which write to the child views, so it must
        // run after the lookups above.
        readAttributes(attrs);
        applyStyle();
    }

    private void readAttributes(AttributeSet attrs) {
        // Index 0 is read as the title and index 1 as the icon resource; an empty title or a
        // missing icon leaves the layout's own content in place.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.taltator.guides.R.styleable.CategoryButton);
        if (a !=  null) {
            String title = a.getString(0);
            if (!TextUtil.isEmpty(title)) {
                setTitle(title);
            }

            int iconId = a.getResourceId(1, -1);
            if (iconId != -1) {
                setIcon(iconId);
            }

            a.recycle();
        }
    }

    private void applyStyle() {
        setBackgroundResource(R.drawable.background_category_button);
        setClickable(true);
    }

    /**
     * The text is kept as given for getTitle but shown in upper case; title must not be null,
     * since it is upper-cased before display.
     */
    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(title.toUpperCase());
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int iconId) {
        this.iconView.setImageResource(iconId);
    }
}
