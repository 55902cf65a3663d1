package uz.ecma.data.entity.mapper

import io.reactivex.Flowable

/**
 * Converts between a domain model D and its entity E; the list and Flowable forms map each item.
 */
interface Mapper<D, E> {
    fun mapData(entity: E): D

    fun mapEntity(data: D): E

    fun mapListData(list: MutableList<E>?): MutableList<D> = list.orEmpty().mapTo(ArrayList()) { mapData(it) }

    fun mapListEntity(list: MutableList<D>): MutableList<E> = list.mapTo(ArrayList()) { mapEntity(it) }

    fun flowableDataList(from: Flowable<MutableList<E>>): Flowable<MutableList<D>> = from.map { mapListData(it) }

    fun flowableData(from: E): Flowable<D> = Flowable.just(mapData(from))

    fun flowableEntityList(from: Flowable<MutableList<D>>): Flowable<MutableList<E>> = from.map { mapListEntity(it) }

    fun flowableEntity(from: D): Flowable<E> = Flowable.just(mapEntity(from))
}
