/*
 * Stand-in for Firebase Performance's frame tracking (its internal frame-metrics recorder), merged
 * into the app under package frames: FrameInfo is the frame being timed; flush() moves the frames
 * counted since the last flush into the totals, before a new start time is set.
 */
package frames

class FrameTracker {
    var pendingFrames: Int = 0
        private set
    var totalFrames: Int = 0
        private set

    fun recordFrame() {
        pendingFrames++
    }

    fun flush() {
        totalFrames += pendingFrames
        pendingFrames = 0
    }

    class FrameInfo(private val tracker: FrameTracker) {
        var startTimeNanos: Long = 0L
            private set

        fun tracker(): FrameTracker = tracker

        fun setStartTime(startTimeNanos: Long) {
            this.startTimeNanos = startTimeNanos
        }
    }
}
