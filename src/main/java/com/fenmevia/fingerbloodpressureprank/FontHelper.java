/*
 * Loads a typeface from an asset path once and sets it on every TextView reachable from a root
 * view, walking ViewGroup children depth-first.
 */
package com.fenmevia.fingerbloodpressureprank;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets a font from the app's assets on every TextView in a view tree.
 */
public class FontHelper {

    public static void applyFont(Context context, View view, String font) {
        // The typeface is created once and shared by every view in the tree;
        // Typeface.createFromAsset throws a RuntimeException if the asset path does not exist.
        applyFont(view, Typeface.createFromAsset(context.getAssets(), font));
    }

    private static void applyFont(View view, Typeface typeface) {
        // Subclasses of TextView, such as Button, also get the font; views that are neither a
        // TextView nor a ViewGroup are skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), typeface);
            }
        }
    }
}
