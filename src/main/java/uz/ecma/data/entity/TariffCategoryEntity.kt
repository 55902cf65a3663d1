package uz.ecma.data.entity

import uz.ecma.domain.models.TariffCategory

/**
 * A tariff category as the backend sends it: the JSON object is the TariffCategory itself.
 */
class TariffCategoryEntity(val dataTariffCategory: TariffCategory)
