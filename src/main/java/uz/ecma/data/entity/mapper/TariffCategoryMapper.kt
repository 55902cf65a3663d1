/*
 * Converts between the domain TariffCategory model and its TariffCategoryEntity wrapper under the
 * Mapper contract. The two single-item methods do the actual work by unwrapping and wrapping. All
 * list and Flowable overrides defer to the Mapper defaults via super.
 */
package uz.ecma.data.entity.mapper

import io.reactivex.Flowable
import uz.ecma.data.entity.TariffCategoryEntity
import uz.ecma.domain.models.TariffCategory

class TariffCategoryMapper : Mapper<TariffCategory, TariffCategoryEntity> {
    /**
     * Takes a nullable list; the super default decides what a null list becomes.
     */
    override fun mapListData(list: MutableList<TariffCategoryEntity>?): MutableList<TariffCategory> {
        return super.mapListData(list)
    }

    override fun mapListEntity(list: MutableList<TariffCategory>): MutableList<TariffCategoryEntity> {
        return super.mapListEntity(list)
    }

    /**
     * Reads the model out of the entity's dataTariffCategory property.
     */
    override fun mapData(entity: TariffCategoryEntity): TariffCategory {
        return entity.dataTariffCategory
    }

    /**
     * Builds a new entity around the given category each time.
     */
    override fun mapEntity(data: TariffCategory): TariffCategoryEntity {
        return TariffCategoryEntity(data)
    }

    override fun flowableDataList(from: Flowable<MutableList<TariffCategoryEntity>>): Flowable<MutableList<TariffCategory>> {
        return super.flowableDataList(from)
    }

    override fun flowableData(from: TariffCategoryEntity): Flowable<TariffCategory> {
        return super.flowableData(from)
    }

    override fun flowableEntityList(from: Flowable<MutableList<TariffCategory>>): Flowable<MutableList<TariffCategoryEntity>> {
        return super.flowableEntityList(from)
    }

    override fun flowableEntity(from: TariffCategory): Flowable<TariffCategoryEntity> {
        return super.flowableEntity(from)
    }

}
