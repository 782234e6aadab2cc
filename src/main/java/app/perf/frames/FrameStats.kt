package app.perf.frames

/**
 * Aggregated frame rendering statistics.
 *
 * String representation example:
 * ```
 * frames rendered: 9
 * janky frames: 1 (11.11% of all frames)
 * average render duration: 11.46 ms
 * average layout measure duration: 0.88 ms
 * average draw duration: 3.31 ms
 * average GPU commands duration: 3.01 ms
 * average animation duration: 0.09 ms
 * ```
 */
data class FrameStats(

    /**
     * Number of rendered frames.
     */
    val frames: Int,

    /**
     * Number of janky frames.
     */
    val jankyFrames: Int,

    /**
     * Percentage of janky frames out of all frames.
     */
    val jankPercent: Float,

    /**
     * Average render duration of all frames in milliseconds.
     */
    var renderDuration: Float,

    /**
     * Average layout measure duration of all frames in milliseconds.
     */
    var layoutDuration: Float,

    /**
     * Average draw duration of all frames in milliseconds.
     */
    var drawDuration: Float,

    /**
     * Average GPU commands duration of all frames in milliseconds.
     */
    var gpuDuration: Float,

    /**
     * Average animation duration of all frames in milliseconds.
     */
    var animationDuration: Float

) {

    /**
     * Numbers are formatted with the default locale, so the decimal separator may be a comma.
     * jankPercent is printed on a 0..100 scale, e.g. 1 janky frame of 9 gives 11.11. The durations
     * are printed as given, with no averaging here. Every line, including the last, ends with a
     * newline.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("frames rendered: ${frames}\n")
            .append("janky frames: $jankyFrames (${"%.2f".format(jankPercent)}% of all frames)\n")
            .append("average render duration: ${"%.2f".format(renderDuration)} ms\n")
            .append("average layout measure duration: ${"%.2f".format(layoutDuration)} ms\n")
            .append("average draw duration: ${"%.2f".format(drawDuration)} ms\n")
            .append("average GPU commands duration: ${"%.2f".format(gpuDuration)} ms\n")
            .append("average animation duration: ${"%.2f".format(animationDuration)} ms\n")
            .toString()
    }
}
