package com.fenlero.pamusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.functions.Action1;

/**
 * For tests: finds views and reads the text they show, and waits for what arrives on the main
 * looper (web answers, the stores' background reads).
 */
public final class Screen {

    private Screen() {}

    /**
     * Depth-first search: the view itself is tested first, then each child's subtree in child
     * order. The first match wins, and null means nothing under the view is of the type.
     */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of the visible text views under the view, in order.
     */
    public static List<String> shownText(View view) {
        List<String> text = new ArrayList<>();
        collectText(view, text);
        return text;
    }

    private static void collectText(View view, List<String> text) {
        // Only a text view's own visibility is checked. A hidden group's text views still count,
        // and a text view's children are never searched.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Runs the main looper until done holds, for four seconds at most.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms, so about four seconds. It returns quietly when done never
        // holds, leaving the failure to the caller's assertion.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The first value the observable sends (the stores read in the background and answer on the
     * main thread).
     */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        final List<T> values = new ArrayList<>();
        // take(1) ends the subscription after the first value, so later values are not collected.
        observable.take(1).subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                values.add(value);
            }
        });
        waitFor(() -> !values.isEmpty());
        // Throws IndexOutOfBoundsException when nothing arrived within the wait.
        return values.get(0);
    }
}
