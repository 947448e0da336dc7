/*
 * Holds a card order form for data binding: the ordered card, a remark, and the user's name and
 * phone, which are taken from getUser when a card is bound. Setting a card id drives a switchMap
 * that asks the order repository for the order total, exposed through getResource. bindCard must
 * run before requestResource, since the request reads the bound card's id.
 */
package app.payment.viewmodel;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.CardService;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;

import app.order.viewmodel.OrderRepository;
import app.state.ObservableViewModel;

public class CardOrderViewModel extends ObservableViewModel {

    private MutableLiveData<Long> cardId = new MutableLiveData<>();
    private LiveData<ResourceData<Long>> resourceLiveData;
    private OrderRepository repository;

    private String userName;

    private String userPhone;

    private String cardName;

    private CardService card;

    private String remark;


    public CardOrderViewModel() {
        // Each new id swaps the observed source to a fresh loadOrderTotal result, so getResource
        // observers only see the total for the latest id.
        resourceLiveData = Transformations.switchMap(cardId, this::fetchResource);
        repository = new OrderRepository();
    }

    private LiveData fetchResource(Long cardId) {
        return repository.loadOrderTotal(cardId);
    }

    public void setUserName(String name) {
        this.userName = name;
        // generated binding field id
        notifyProperty(BR.name);
    }

    public void setUserPhone(String phone) {
        this.userPhone = phone;
        notifyProperty(BR.phone);
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        notifyProperty(BR.serviceName);
    }

    public void requestResource() {
        // Setting the id, even to the same value, reruns fetchResource and starts a new total
        // request.
        cardId.setValue(card.getId());
    }

    public CardService getCard() {
        return card;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getUserPhone() {
        return userPhone;
    }

    public LiveData<ResourceData<Long>> getResource() {
        return resourceLiveData;
    }

    @Bindable
    public String getCardName() {
        return cardName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the card and remark, then fills the three bindable fields so the form shows the card
     * name and the current user's phone and name.
     */
    public void bindCard(CardService cardService, String remark) {
        this.card = cardService;
        this.remark = remark;
        setCardName(cardService.getName());


        User u = getUser();
        setUserPhone(u.getPhone());
        setUserName(u.getName());
    }
}
