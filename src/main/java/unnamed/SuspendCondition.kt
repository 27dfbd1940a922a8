package unnamed

/**
 * 可挂起的条件检查
 */
interface SuspendCondition {
    /**
     * 检查条件
     * @return 条件是否满足
     */
    suspend fun check(): Boolean
}
