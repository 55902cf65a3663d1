/*
 * Loads the advertisements for one operator and passes them to the UI through LiveData.
 * getAdsByOperator starts a coroutine on the IO dispatcher and gives the repository a callback. A
 * successful result goes to adsList, while error strings and exception messages both go to error.
 * postValue is used because the callbacks may run off the main thread.
 */
package uz.ecma.ussdc20.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Ads
import uz.ecma.domain.repository.AdsRepository

class HomeViewModel @Inject constructor(
    val adsRepository: AdsRepository,
) : ViewModel() {

    private val _adsList = MutableLiveData<ArrayList<Ads>>()
    val adsList: LiveData<ArrayList<Ads>> = _adsList

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


    fun getAdsByOperator(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            adsRepository.getListByOperator(id, object : DataInfo<List<Ads>> {
                override suspend fun success(data: List<Ads>) {
                    // If several values are posted before the main thread reads one, LiveData
                    // delivers only the latest.
                    _adsList.postValue(data as ArrayList<Ads>)
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                }

                override suspend fun exception(e: Exception) {
                    _error.postValue(e.message)
                }

                override suspend fun finally_() {

                }

            })
        }
    }


}
