/*
 * Stand-in for the integrated-rating-request library (net.mediavrog:integrated-rating-request,
 * not served by any registry): only the members this app calls. A plain FrameLayout holding a
 * three-step rate prompt built in code (nudge, rate, feedback; a text and two buttons each).
 * It shows itself when its rule engine holds and reports the user's choices to the listeners.
 * Declare it in a layout without children.
 */
package net.mediavrog.irr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import net.mediavrog.ruli.RuleEngine;

public class IrrLayout extends FrameLayout {

  /** The step the prompt is at. */
  public enum State {
    HIDDEN, NUDGE, RATE, FEEDBACK
  }

  public interface OnUserDecisionListener {
    void onAccept(Context context, State state);

    void onDismiss(Context context, State state);
  }

  public interface OnUserActionListener {
    void onRate(Context context);

    void onFeedback(Context context);
  }

  public interface OnToggleVisibilityListener {
    void onShow(IrrLayout view);

    void onHide(IrrLayout view);
  }

  private final View nudgeView;
  private final View rateView;
  private final View feedbackView;
  private State state = State.HIDDEN;
  private boolean attached;
  private RuleEngine ruleEngine;
  private OnUserDecisionListener decisionListener;
  private OnUserActionListener actionListener;
  private OnToggleVisibilityListener visibilityListener = new DefaultOnToggleVisibilityListener();

  public IrrLayout(Context context) {
    this(context, null);
  }

  public IrrLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    nudgeView = addStep("Enjoying this app?", "Yes!", "Not really", State.NUDGE);
    rateView = addStep("How about a rating in the store then?", "Ok, sure", "No, thanks",
        State.RATE);
    feedbackView = addStep("Would you mind giving us some feedback?", "Ok, sure", "No, thanks",
        State.FEEDBACK);
    setState(State.HIDDEN);
    setVisibility(GONE);
  }

  private View addStep(String text, String accept, String decline, final State step) {
    LinearLayout box = new LinearLayout(getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    TextView textView = new TextView(getContext());
    textView.setText(text);
    box.addView(textView);
    LinearLayout buttons = new LinearLayout(getContext());
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    Button declineButton = new Button(getContext());
    declineButton.setText(decline);
    declineButton.setTag("irr_" + step.name().toLowerCase(Locale.ROOT) + "_decline");
    declineButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        decline(step);
      }
    });
    Button acceptButton = new Button(getContext());
    acceptButton.setText(accept);
    acceptButton.setTag("irr_" + step.name().toLowerCase(Locale.ROOT) + "_accept");
    acceptButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        accept(step);
      }
    });
    buttons.addView(declineButton);
    buttons.addView(acceptButton);
    box.addView(buttons);
    addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return box;
  }

  /** Yes on the nudge leads to the rate step; yes on the others starts the action and closes. */
  void accept(State step) {
    if (decisionListener != null) {
      decisionListener.onAccept(getContext(), step);
    }
    switch (step) {
      case NUDGE:
        setState(State.RATE);
        break;
      case RATE:
        if (actionListener != null) {
          actionListener.onRate(getContext());
        }
        hide();
        break;
      case FEEDBACK:
        if (actionListener != null) {
          actionListener.onFeedback(getContext());
        }
        hide();
        break;
      default:
        break;
    }
  }

  /** No on the nudge asks for feedback instead; no on the others closes the prompt. */
  void decline(State step) {
    if (decisionListener != null) {
      decisionListener.onDismiss(getContext(), step);
    }
    if (step == State.NUDGE) {
      setState(State.FEEDBACK);
    } else {
      hide();
    }
  }

  private void setState(State step) {
    state = step;
    nudgeView.setVisibility(step == State.NUDGE ? VISIBLE : GONE);
    rateView.setVisibility(step == State.RATE ? VISIBLE : GONE);
    feedbackView.setVisibility(step == State.FEEDBACK ? VISIBLE : GONE);
  }

  /** Stand-in only: the step the prompt is at. */
  public State getState() {
    return state;
  }

  /** Only a change of the prompt's visibility is acted on. */
  private void toggleTo(boolean show) {
    if (show == (state != State.HIDDEN)) {
      return;
    }
    if (show) {
      setState(State.NUDGE);
      // laid out at its whole height, as it will show, before the listener makes room for it
      View parent = (View) getParent();
      measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
      layout(getLeft(), getTop(), getLeft() + getMeasuredWidth(), getTop() + getMeasuredHeight());
      if (visibilityListener != null) {
        visibilityListener.onShow(this);
      }
    } else {
      hide();
    }
  }

  private void hide() {
    setState(State.HIDDEN);
    if (visibilityListener != null) {
      visibilityListener.onHide(this);
    }
  }

  /**
   * The prompt follows the engine's results while the layout is attached to a window, from the
   * window's first layout on.
   */
  public void setRuleEngine(RuleEngine engine) {
    ruleEngine = engine;
    engine.setOnRulesEvaluatedListener(new RuleEngine.OnRulesEvaluatedListener() {
      @Override
      public void onResult(boolean isValid) {
        if (attached) {
          toggleTo(isValid);
        }
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (attached && ruleEngine != null && ruleEngine.getLastResult() != null) {
          toggleTo(ruleEngine.getLastResult());
        }
      }
    });
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
  }

  public void setOnUserDecisionListener(OnUserDecisionListener listener) {
    decisionListener = listener;
  }

  public void setOnUserActionListener(OnUserActionListener listener) {
    actionListener = listener;
  }

  public void setOnToggleVisibilityListener(OnToggleVisibilityListener listener) {
    visibilityListener = listener;
  }
}
