// Stand-in for the PlaceHolderView library (not served by any registry): a vertical list whose rows
// are plain holder objects described by the annotations in com.sam.placer.annotations.
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds each row as a LinearLayout child, inflating and resolving it at once and keeping every row,
 * unlike the library's PlaceHolderView, which is a RecyclerView that inflates and resolves rows
 * only as they scroll into view and reuses them.
 */
public class PlaceHolderView extends LinearLayout {
    private final List<Object> holders = new ArrayList<>();

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Inflates the holder's @Layout as a new last row, binds its fields and clicks, then resolves it. */
    public PlaceHolderView addView(Object holder) {
        Class<?> type = holder.getClass();
        android.view.View row = LayoutInflater.from(getContext()).inflate(type.getAnnotation(Layout.class).value(), this, false);
        try {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(View.class)) {
                    field.set(holder, row.findViewById(field.getAnnotation(View.class).value()));
                } else if (field.isAnnotationPresent(Position.class)) {
                    field.setInt(holder, holders.size());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Method method : type.getDeclaredMethods()) {
            Click click = method.getAnnotation(Click.class);
            android.view.View target = click == null ? null : row.findViewById(click.value());
            if (target != null) {
                target.setOnClickListener(v -> invoke(holder, method));
            }
        }
        holders.add(holder);
        super.addView(row);
        resolve(holder);
        return this;
    }

    /** Runs every row's @Resolve method again, so rows redraw from their holders' current state. */
    public void refresh() {
        for (Object holder : holders) {
            resolve(holder);
        }
    }

    @Override
    public void removeAllViews() {
        holders.clear();
        super.removeAllViews();
    }

    private static void resolve(Object holder) {
        for (Method method : holder.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Resolve.class)) {
                invoke(holder, method);
            }
        }
    }

    private static void invoke(Object holder, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
