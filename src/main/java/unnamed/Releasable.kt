package unnamed

interface Releasable {
  fun release()
}
