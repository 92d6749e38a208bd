/*
 * Base dialog that inflates the subclass's layout in its constructor, sets it as content, then
 * calls bindView and initViews in that order; subclass field initializers have not run yet at that
 * point.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(this.getLayoutId(), null);
        this.setContentView(view);
        this.bindView(view);
        this.initViews();
    }

    public abstract void bindView(View view);

    public abstract int getLayoutId();

    public abstract void initViews();
}
