/*
 * One shared instance that loads the dark background drawable from the given context's resources
 * on every call, with no caching.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixberio.klikinapp.R;

public class IxberioBackground {

    private static final IxberioBackground INSTANCE = new IxberioBackground();

    public static IxberioBackground getInstance() { return INSTANCE; }

    public Drawable getDarkBackground(Context context) { return context.getDrawable(R.drawable.dark_background); }
}
