/*
 * Declares a field annotation that carries an int value, an Interpolator class that defaults to
 * LinearInterpolator, and a ColorAdapter class that defaults to the NONE adapter below.
 */
package com.syrino.scoop;

import android.support.annotation.ColorInt;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.syrino.scoop.adapters.ColorAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * It can only be put on fields, and CLASS retention keeps it in class files but not readable
 * through runtime reflection.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface BindTopping {

    int value();

    Class<? extends Interpolator> interpolator() default LinearInterpolator.class;

    Class<? extends ColorAdapter<? extends View>> adapter() default NONE.class;

    class NONE implements ColorAdapter<View>{

        @Override
        public int getColor(View view) {
            // NONE always reports color 0, and its applyColor does nothing; it is the default for
            // adapter().
            return 0;
        }

        @Override
        public void applyColor(View view, @ColorInt int color) {

        }
    }
}
