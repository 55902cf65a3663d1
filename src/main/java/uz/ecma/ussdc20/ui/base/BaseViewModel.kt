package uz.ecma.ussdc20.ui.base

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.repository.BaseRepositoryImp
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.ussdc20.util.RunUssd

/**
 * Dials the current operator's codes, as the main screen does.
 */
open class BaseViewModel(val currentOperator: CurrentOperator, val simCards: SimCardRepository) : ViewModel() {

    /**
     * Through the slot of the operator's SIM card when the SIM cards are known; a toast when none
     * is the operator's.
     */
    fun dial(context: Context, code: String?) {
        val name = currentOperator.operator!!.name!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && simCards.simCards.isNotEmpty()) {
            if (simCards.isHave(name))
                RunUssd.newCall(context, code, simCards.getSlotNumber(name))
            else
                Toast.makeText(context, "Sizning telefoningizda $name sim kartasi mavjud emas", Toast.LENGTH_SHORT).show()
        } else {
            RunUssd.call(context, code)
        }
    }
}

/**
 * Posts to live what select keeps of the repository's rows.
 */
fun <T> ViewModel.load(
    repository: BaseRepositoryImp<T, *>,
    live: MutableLiveData<List<T>> = MutableLiveData(),
    select: (List<T>) -> List<T>
): LiveData<List<T>> {
    viewModelScope.launch(Dispatchers.IO) {
        repository.getList(object : DataInfo<List<T>> {
            override suspend fun success(data: List<T>) = live.postValue(select(data))
            override suspend fun error(e: String) {}
            override suspend fun exception(e: Exception) {}
            override suspend fun finally_() {}
        })
    }
    return live
}
