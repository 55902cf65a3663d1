package uz.ecma.domain.datasoruce.child

/**
 * The answer of a repository call: success, error (the backend answered with a non-2xx status) or
 * exception (no answer at all), then finally_ in every case.
 */
interface DataInfo<T> {
    suspend fun success(data: T)

    suspend fun error(e: String)

    suspend fun exception(e: Exception)

    suspend fun finally_()
}
