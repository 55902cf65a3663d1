/*
 * Callbacks for a RangeSeekBar: new min and max values, plus the start and stop of touch tracking.
 */
package uz.ecma.ussdc20.util.range_seekbar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
