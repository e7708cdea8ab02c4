// Stand-in for the IndicatorSeekBar library (not served): what a progress change reports, the seek bar that moved.
package com.warkiz.widget

/**
 * The library's SeekParams also carries progress, fromUser and tick fields.
 */
class SeekParams(val seekBar: IndicatorSeekBar)
