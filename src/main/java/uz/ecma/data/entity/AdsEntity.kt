package uz.ecma.data.entity

import uz.ecma.domain.models.Ads

/**
 * An ad as the backend sends it: the JSON object is the Ads itself.
 */
class AdsEntity(val adsData: Ads)
