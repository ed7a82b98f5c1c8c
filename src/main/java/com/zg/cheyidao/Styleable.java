// Attribute index arrays of the app's custom widgets, taken from the generated R.styleable.
package com.zg.cheyidao;

public final class Styleable {
    public static final int[] WrapEditText = R.styleable.WrapEditText;
    public static final int[] ToTopButton = R.styleable.ToTopButton;
}
