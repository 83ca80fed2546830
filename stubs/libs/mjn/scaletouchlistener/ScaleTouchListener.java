// Stand-in for the ScaleTouchListener library (not served here), written from its callers: a press
// shrinks and fades the view, a release restores it and counts as a click.
package libs.mjn.scaletouchlistener;

import android.view.MotionEvent;
import android.view.View;

public abstract class ScaleTouchListener implements View.OnTouchListener, View.OnClickListener {

    /** How long the press animation runs (ms), and the scale and alpha that it reaches. */
    public static class Config {
        final int duration;
        final float scaleDown;
        final float alphaDown;

        public Config(int duration, float scaleDown, float alphaDown) {
            this.duration = duration;
            this.scaleDown = scaleDown;
            this.alphaDown = alphaDown;
        }
    }

    private final Config config;

    public ScaleTouchListener() {
        this(new Config(100, 0.9f, 0.75f));
    }

    public ScaleTouchListener(Config config) {
        this.config = config;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate(view, config.scaleDown, config.alphaDown);
                break;
            case MotionEvent.ACTION_UP:
                animate(view, 1f, 1f);
                if (event.getX() >= 0 && event.getY() >= 0
                        && event.getX() <= view.getWidth() && event.getY() <= view.getHeight()) {
                    onClick(view);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                animate(view, 1f, 1f);
                break;
            default:
                break;
        }
        return true;
    }

    private void animate(View view, float scale, float alpha) {
        view.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(config.duration).start();
    }
}
