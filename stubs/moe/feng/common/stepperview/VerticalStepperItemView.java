/*
 * Stand-in for the vertical stepper library, which no registry serves: one step of a vertical
 * stepper, a title and the children of its layout, which show only while the step is selected.
 * Steps chained with bindSteppers pass the selection on with nextStep and prevStep. The starting
 * state comes from the layout attribute step_state (normal, selected or done). Only the members
 * the app calls.
 */
package moe.feng.common.stepperview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvarix.abel.proyectocivil.R;

public class VerticalStepperItemView extends LinearLayout {

    public static final int STATE_NORMAL = 0, STATE_SELECTED = 1, STATE_DONE = 2;

    private final TextView title;
    private VerticalStepperItemView prev, next;
    private int state;

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalStepperItemView);
        title = new TextView(context);
        title.setText(a.getString(R.styleable.VerticalStepperItemView_step_title));
        state = a.getInt(R.styleable.VerticalStepperItemView_step_state, STATE_NORMAL);
        a.recycle();
        addView(title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setState(state);
    }

    public static void bindSteppers(VerticalStepperItemView... steppers) {
        for (int i = 0; i + 1 < steppers.length; i++) {
            steppers[i].next = steppers[i + 1];
            steppers[i + 1].prev = steppers[i];
        }
    }

    public void nextStep() {
        if (next == null) return;
        setState(STATE_DONE);
        next.setState(STATE_SELECTED);
    }

    public void prevStep() {
        if (prev == null) return;
        setState(STATE_NORMAL);
        prev.setState(STATE_SELECTED);
    }

    private void setState(int state) {
        this.state = state;
        title.setEnabled(state != STATE_NORMAL);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == STATE_SELECTED ? View.VISIBLE : View.GONE);
        }
    }
}
