/*
 * Holds the tint list, tint mode and wrapped drawable's state that TintedDrawable instances share.
 * Each newDrawable call builds a fresh TintedDrawable from this state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState baseState;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = WrappedDrawable.DEFAULT_TINT_MODE;

    /**
     * If orig is null, the defaults remain: zero configs, no base state, no tint list and the
     * default tint mode.
     */
    public TintedDrawableState(
            TintedDrawableState orig) {
        if (orig != null) {
            changingConfigs = orig.changingConfigs;
            baseState = orig.baseState;
            tintList = orig.tintList;
            tintMode = orig.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        // ORs this state's own flags with the wrapped state's. For example, 0x1 | 0x4 gives 0x5.
        // With no base state, only the own flags are returned.
        return changingConfigs | (baseState != null ? baseState.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable() {
        return new TintedDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new TintedDrawable(this, res);
    }
}
