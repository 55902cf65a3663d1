/*
 * Holds the main screen's state as LiveData streams that background coroutines on the IO
 * dispatcher fill. On construction it starts a database update and loads the operator list, the
 * database version and the menu. The operator and menu callbacks post either their data or an
 * error text into private MutableLiveData, which the screen observes through the read-only twins.
 * The update listener either raises the ads-refresh flag or reloads operators, and
 * setCurrentOperator writes the shared CurrentOperator holder before posting the chosen operator
 * for rendering.
 */
package uz.ecma.ussdc20.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.DatabaseVersion
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Token
import uz.ecma.domain.models.TokenBody
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.DatabaseVersionRepository
import uz.ecma.domain.repository.MenuRepository
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.repository.TokenRepository
import uz.ecma.domain.usecase.Interactor
import uz.ecma.domain.usecase.OperatorUseCase
import uz.ecma.ussdc20.services.UpdateDB

/**
 * The interactor is used only in init to build UpdateDB, so it is not kept as a field.
 */
class MainActivityViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val tokenRepository: TokenRepository,
    interactor: Interactor,
    private val databaseVersionRepository: DatabaseVersionRepository,
    private val operatorUseCase: OperatorUseCase,
    private val currentOperator: CurrentOperator,
   val simCards: SimCardRepository
) : ViewModel() {

    private val _menuList = MutableLiveData<List<Menu>>()
    val menuList: LiveData<List<Menu>> = _menuList

    /**
     * Shared by getOperator and render, so the screen cannot tell which load failed; an
     * exception's message can be null.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _infoBtn = MutableLiveData<Boolean>()
    val infoBtn: LiveData<Boolean> = _infoBtn


    private val _shareTariff = MutableLiveData<Boolean>()
    val shareTariff: LiveData<Boolean> = _shareTariff

    // Operatorlar
    private val _operators = MutableLiveData<ArrayList<Operator>>()
    val operators: LiveData<ArrayList<Operator>> = _operators

    private val _renderView = MutableLiveData<Operator>()
    val renderView: LiveData<Operator> = _renderView

    private val _refreshAds = MutableLiveData<Boolean>()
    val refreshAds: LiveData<Boolean> = _refreshAds

    private val _changeAds = MutableLiveData<Boolean>()
    val changeAds: LiveData<Boolean> = _changeAds

    init {
        // Servicedagi update ni ishga tushuramiz
        val db = UpdateDB(interactor)
        // The listener is attached before updateVersion starts so that no change reported during
        // the update is missed.
        db.listener = object : UpdateDB.EditOperatorInfoListener {
            override fun onChange(isAds: Boolean) {
                // An ads change only flags a refresh, while any other change reloads the operator
                // list.
                if (isAds) setRefreshAds(true) else getOperator()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            db.updateVersion()
        }
        // These three loads run as separate coroutines, so their results can arrive in any order.
        getOperator()
        getDbVersion()
        render()
    }

    fun getOperator() {
        viewModelScope.launch(Dispatchers.IO) {
            operatorUseCase.listOperators(object : DataInfo<List<Operator>> {
                override suspend fun success(data: List<Operator>) {
                    // The cast requires the use case to hand over an ArrayList; any other List
                    // type would throw ClassCastException inside this coroutine.
                    _operators.postValue(data as ArrayList<Operator>)
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                }

                override suspend fun exception(e: Exception) {
                    _error.postValue(e.message)
                }

                override suspend fun finally_() {}
            })
        }
    }

    fun setCurrentOperator(idOperator: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The holder is assigned before posting, so observers of renderView already see it as
            // the current operator.
            currentOperator.operator =
                operatorUseCase.operatorRepository.getData(idOperator)
            _renderView.postValue(currentOperator.operator)
        }
    }

    fun render() {
        viewModelScope.launch(Dispatchers.IO) {
            menuRepository.getData(object : DataInfo<List<Menu>> {
                override suspend fun success(data: List<Menu>) {
                    _menuList.postValue(data)
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                }

                override suspend fun exception(e: Exception) {
                    _error.postValue(e.message)
                }

                override suspend fun finally_() {}
            })
        }
    }

    fun clickInfo(value: Boolean) {
        // postValue works from any thread, but if several values are posted before the main thread
        // runs, observers receive only the last one.
        _infoBtn.postValue(value)
    }

    fun clickShare(value: Boolean) {
        _shareTariff.postValue(value)
    }

    fun sendToken(token: TokenBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token is sent without reporting success or failure to the screen.
            tokenRepository.postToken(token, object : DataInfo<Token> {
                override suspend fun success(data: Token) {}
                override suspend fun error(e: String) {}
                override suspend fun exception(e: Exception) {}
                override suspend fun finally_() {}
            })
        }
    }

    private fun getDbVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            databaseVersionRepository.getDataList(object : DataInfo<DatabaseVersion> {
                override suspend fun success(data: DatabaseVersion) {
                }

                override suspend fun error(e: String) {}
                override suspend fun exception(e: Exception) {}
                override suspend fun finally_() {}
            })
        }
    }

    /**
     * Besides the screen, the update listener calls this with true when ads change.
     */
    fun setRefreshAds(status: Boolean) {
        _refreshAds.postValue(status)
    }

    fun setChangeAds(status: Boolean) {
        _changeAds.postValue(status)
    }


}
