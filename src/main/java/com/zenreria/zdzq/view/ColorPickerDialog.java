/*
 * Dialog fragment that lets the user pick a color with a wheel, a saturation/value bar and an
 * optional opacity bar, then reports it to a listener when the confirm button is tapped. The color
 * field holds the starting color and is overwritten on every wheel change, so confirming delivers
 * the last color chosen. Call setColor and setListener before the dialog's view is created, since
 * onCreateView reads color only once.
 */
package com.zenreria.zdzq.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cxfporlr.utnuxrn.usra.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ColorPickerDialog extends DialogFragment {
    private final String title;
    private final boolean showOpacity;
    private OpacityBar opacityBar;
    private TextView titleView;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private QMUIAlphaImageButton sureButton;
    /**
     * ARGB value with full alpha, used as the initial picker color unless setColor is called
     * first.
     */
    private int color = 0xFF0000FF;//默认颜色
    private OnColorSelectedListener listener;

    /**
     * The framework re-creates a DialogFragment through this constructor, which gives the default
     * title with the opacity bar shown.
     */
    public ColorPickerDialog() {
        this("颜色选择");
    }

    public ColorPickerDialog(String title) {
        this(title, true);
    }

    public ColorPickerDialog(String title, boolean showOpacity) {
        this.title = title;
        this.showOpacity = showOpacity;
    }

    private void bindValues() {
        titleView.setText(title);
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.setColor(color);
    }

    private void bindListeners() {
        colorPicker.setOnColorChangedListener(this::onColorChanged);
        sureButton.setOnClickListener(this::onSureClicked);
    }

    private void bindViews(View rootView) {
        this.titleView = rootView.findViewById(R.id.dialog_color_picker_title);
        this.sureButton = rootView.findViewById(R.id.dialog_color_picker_sure);
        this.colorPicker = rootView.findViewById(R.id.dialog_color_picker_colorPicker);
        this.svBar = rootView.findViewById(R.id.dialog_color_picker_svbar);
        this.opacityBar = rootView.findViewById(R.id.dialog_color_picker_opacity);
        // Only the label and the bar are removed from the layout; bindValues still connects the
        // hidden opacity bar to the picker.
        if (!showOpacity) {
            rootView.findViewById(R.id.dialog_color_picker_tv_opacity).setVisibility(View.GONE);
            opacityBar.setVisibility(View.GONE);
        }
    }

    private void onColorChanged(int selected) {
        this.color = selected;
    }

    /**
     * With no listener the choice is discarded, but the dialog still closes.
     */
    private void onSureClicked(View btn) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
        dismiss();
    }

    public ColorPickerDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog setListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run first because the other two steps use the fields it assigns.
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        bindViews(view);
        bindValues();
        bindListeners();
        return view;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
