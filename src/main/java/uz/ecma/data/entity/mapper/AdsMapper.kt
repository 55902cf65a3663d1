/*
 * Converts between the domain Ads model and its AdsEntity wrapper for the Mapper contract. Only
 * the single-item conversions are written here; every list and Flowable override just calls the
 * Mapper default through super.
 */
package uz.ecma.data.entity.mapper

import io.reactivex.Flowable
import uz.ecma.data.entity.AdsEntity
import uz.ecma.domain.models.Ads

class AdsMapper: Mapper<Ads, AdsEntity> {
    override fun mapListData(list: MutableList<AdsEntity>?): MutableList<Ads> {
        return super.mapListData(list)
    }

    override fun mapListEntity(list: MutableList<Ads>): MutableList<AdsEntity> {
        return super.mapListEntity(list)
    }

    /**
     * Unwraps the entity by handing back the model held in its adsData property.
     */
    override fun mapData(entity: AdsEntity): Ads {
        return entity.adsData
    }

    /**
     * Wraps the model in a new AdsEntity on each call.
     */
    override fun mapEntity(data: Ads): AdsEntity {
        return AdsEntity(data)
    }

    override fun flowableDataList(from: Flowable<MutableList<AdsEntity>>): Flowable<MutableList<Ads>> {
        return super.flowableDataList(from)
    }

    override fun flowableData(from: AdsEntity): Flowable<Ads> {
        return super.flowableData(from)
    }

    override fun flowableEntityList(from: Flowable<MutableList<Ads>>): Flowable<MutableList<AdsEntity>> {
        return super.flowableEntityList(from)
    }

    override fun flowableEntity(from: Ads): Flowable<AdsEntity> {
        return super.flowableEntity(from)
    }
}
