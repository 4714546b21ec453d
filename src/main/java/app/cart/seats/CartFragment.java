/*
 * Shows the cart screen: it fetches a cart through the settings API, then fills the toolbar
 * credits, a badge on the main tab bar, the reservation and product lists, the bill and the card
 * form from that cart and from a content display of text keys. observeRequest allows one network
 * call at a time and shows a loading overlay while it runs; requestListener receives the reply.
 * showCart does the rendering, both when the view is created and when another screen returns a
 * cart through onActivityResult. Add-element choices reach onAddElementClicked directly or
 * forwarded back from the credits screen with result code 64, and it opens the seats or credits
 * screens or moves the main pager to search.
 */
package app.cart.seats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.cart.CartAddSeatsActivity;
import com.torretra.android.controller.home.pager.cart.credits.BookingCreditsActivity;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;
import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.controller.view.AEViewCartBill;
import com.torretra.android.controller.view.AEViewCartDeletableProduct;
import com.torretra.android.controller.view.AEViewCreditCard;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.cart.ApiCartBill;
import com.torretra.android.model.api.cart.ApiCartProduct;
import com.torretra.android.model.api.cart.ApiCartUser;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.content.AEContentDisplay;
import com.google.android.material.tabs.TabLayout;

import adapters.AddElementCallback;
import cart.CartPayablesListener;
import adapters.CartProductAdapter;
import adapters.CartReservationAdapter;
import retrofit2.Call;
import app.base.BaseFragment;
import app.binding.CartBinding;
import app.callback.CheckedChangeListener;
import app.callback.TaskCallback;
import cart.CartCreditCardListener;
import app.listeners.HasMainNav;
import app.network.SettingsApiHolder;
import layouts.MainBinding;
import mainpager.MainPagerAdapter;
import search.ui.SearchFragment;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Implements the adapter, card-view and add-element callback interfaces, so the lists and the card
 * view can report back to this fragment, which is set as their listener in onCreateView.
 */
public class CartFragment extends BaseFragment implements AddElementCallback, CartPayablesListener, CartCreditCardListener, AddElementListener
{
    /**
     * Null before onCreateView and again after onDestroyView; observeRequest, showCart and
     * hideLoading check it, so a reply arriving with no view on screen updates no views.
     */
    public CartBinding binding;

    public static final int INITIAL_STATE;

    /**
     * The last cart rendered; it lives on the fragment, not the view, so onCreateView can render
     * it again after the view is rebuilt.
     */
    public ApiCart cart = null;

    /**
     * Source of every label on the screen, looked up by text key; kept beside the cart for the
     * same rebuild reason.
     */
    public AEContentDisplay contentDisplay = null;

    /**
     * The single call in flight: while it is set, observeRequest ignores any new call rather than
     * queueing it, and onDestroyView cancels and clears it.
     */
    public Call request = null;

    public boolean loading = false;

    public CheckedChangeListener listener = null;

    static
    {
        INITIAL_STATE = 0;
    }

    /**
     * Hands the current cart and texts to the credits screen as Parceler wrappers; request code 2
     * brings back either an updated cart with RESULT_OK or a chosen add element with result code
     * 64, both handled in onActivityResult.
     */
    public final void startCreditsActivity()
    {
        Intent intent = new Intent(getContext(), BookingCreditsActivity.class);
        intent.putExtra("EXTRA_CART", Parcels.wrap(cart));
        intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(contentDisplay));
        startActivityForResult(intent, 2);
    }

    /**
     * Starts apiCall only when no other call is pending; otherwise the call is dropped without
     * being enqueued.
     */
    public final void observeRequest(Call apiCall)
    {
        if(request == null)
        {
            // The keyboard is dismissed before the full-screen overlay appears, so it does not
            // stay over the loading screen.
            hideKeyboard();
            if(binding != null)
            {
                ((FrameLayout) binding.fullscreenLoading).setVisibility(View.VISIBLE);
                // Glide loads the raw animated resource as a GIF into the progress image shown
                // inside the overlay.
                com.bumptech.glide.Glide.with(this).asGif().load(R.raw.kangoblue).into((ImageView) binding.progressImage);
                ((ImageView) binding.progressImage).setVisibility(View.VISIBLE);
            }

            request = apiCall;
            // enqueue runs the call asynchronously; the same requestListener instance receives the
            // outcome of every call made here.
            request.enqueue(requestListener);
        }
    }

    /**
     * A null profileId fetches the current cart contents; any other value fetches the cart for
     * that profile, and both go through observeRequest so the one-call rule applies.
     */
    public final void loadCart(String profileId)
    {
        if(profileId == null)
            observeRequest(SettingsApiHolder.getApi().getCartContents());
        else
            observeRequest(SettingsApiHolder.getApi().getCart(profileId));
    }

    /**
     * Stores the cart and display first, then redraws from the fields; a null newCart is allowed
     * and renders the non-empty layout with blank lists and bill.
     */
    public final void showCart(ApiCart newCart, AEContentDisplay display)
    {
        this.cart = newCart;
        this.contentDisplay = display;

        FragmentActivity activity = getActivity();

        // The cast below means any HasMainNav host reaching this branch is expected to be
        // MainActivity.
        if(activity instanceof HasMainNav)
        {
            if(cart != null)
            {
                int productCount = cart.getNumberOfProducts();
                MainActivity mainActivity = (MainActivity) (HasMainNav) activity;
                MainBinding mainBinding = mainActivity.binding;
                // The badge sits in the custom view of tab index 3; if the main binding or that
                // custom view is missing, the badge is left as it was.
                if(mainBinding != null && ((TabLayout) mainBinding.tabLayout).getTabAt(3).getCustomView() != null)
                {
                    TextView badge = (TextView) ((TabLayout) mainActivity.binding.tabLayout).getTabAt(3).getCustomView().findViewById(R.id.badge);
                    if(badge != null)
                    {
                        badge.setText(String.valueOf(productCount));
                    }

                    View badgeContainer = ((TabLayout) mainActivity.binding.tabLayout).getTabAt(3).getCustomView().findViewById(R.id.badgeContainer);
                    if(badgeContainer != null)
                    {
                        // For example, a cart with 2 products shows "2" with the container
                        // visible, while 0 products sets the text to "0" but hides the container.
                        if(productCount > 0)
                        {
                            badgeContainer.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            badgeContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        if(binding != null)
        {
            String title = getString(R.string.cart_toolbar_title);
            if(binding.titleText != null)
            {
                binding.titleText.setText(title);
            }

            if(cart != null)
            {
                // The credits count in the toolbar appears only when the cart has a user; with no
                // user or no cart the row is INVISIBLE, which keeps its layout space, unlike GONE.
                ApiCartUser cartUser = cart.getUser();
                if(cartUser != null)
                {
                    if(binding.creditsToolbarLayout != null)
                    {
                        binding.creditsToolbarLayout.setVisibility(View.VISIBLE);
                    }

                    if(binding.creditsToolbarText != null)
                    {
                        binding.creditsToolbarText.setText(getString(R.string.credits_count, cartUser.reservationCredits));
                    }
                }
                else
                {
                    if(binding.creditsToolbarLayout != null)
                    {
                        binding.creditsToolbarLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else
            {
                if(binding.creditsToolbarLayout != null)
                {
                    binding.creditsToolbarLayout.setVisibility(View.INVISIBLE);
                }
            }

            // Only a non-null empty cart shows the empty screen; a null cart falls through to the
            // full layout with empty lists.
            if(cart != null && cart.isEmpty())
            {
                if(binding.emptyCartContainer != null)
                {
                    binding.emptyCartContainer.setVisibility(View.VISIBLE);
                }

                if(binding.scrollView != null)
                {
                    binding.scrollView.setVisibility(View.GONE);
                }

                if(binding.emptyCartText != null)
                {
                    // contentDisplay is read here without a null check, so callers must pass a
                    // non-null display, as onCreateView does by substituting a new
                    // AEContentDisplay.
                    String message = contentDisplay.getString("cart.note.empty");
                    binding.emptyCartText.setText(message);
                }

                if(binding.findCarpoolingButton != null)
                {
                    String text = contentDisplay.getString("cart.find a ride");
                    binding.findCarpoolingButton.setText(text);
                    // Each button gets its own CartClickListener with a distinct integer code, so
                    // one listener class serves the empty-state buttons here and the buy and add
                    // buttons in onViewCreated.
                    binding.findCarpoolingButton.setOnClickListener(new CartClickListener(this, 2));
                }

                if(binding.addBankCreditsButton != null)
                {
                    binding.addBankCreditsButton.setText(R.string.credits_title);
                    binding.addBankCreditsButton.setOnClickListener(new CartClickListener(this, 3));
                }

                if(binding.emptyCartDescription != null)
                {
                    String text = contentDisplay.getString("cart.credit for future ride");
                    binding.emptyCartDescription.setText(text);
                }
            }
            else
            {
                if(binding.emptyCartContainer != null)
                {
                    binding.emptyCartContainer.setVisibility(View.GONE);
                }

                if(binding.scrollView != null)
                {
                    binding.scrollView.setVisibility(View.VISIBLE);
                }

                // The list is refreshed only when the recycler still holds the
                // CartReservationAdapter set in onCreateView.
                if(binding != null && binding.itinerariesRecycler != null && ((RecyclerView) binding.itinerariesRecycler).getAdapter() instanceof CartReservationAdapter)
                {
                    CartReservationAdapter adapter = (CartReservationAdapter) ((RecyclerView) binding.itinerariesRecycler).getAdapter();

                    // A null cart and a null reservation list both become an empty list, so the
                    // later isEmpty checks never see null.
                    List<ApiTripReservation> reservationAttributes = cart == null ? new ArrayList<>() : cart.getReservationAttributes();

                    reservationAttributes = reservationAttributes == null ? new ArrayList<>() : reservationAttributes;

                    // The adapter's list is cleared and refilled, not replaced, and
                    // notifyDataSetChanged then redraws every row.
                    adapter.items.clear();
                    adapter.items.addAll(reservationAttributes);
                    adapter.notifyDataSetChanged();

                    String directDepositMessage = contentDisplay.getString("cart.note.credits needed");
                    if(binding.messageText != null)
                    {
                        binding.messageText.setText(directDepositMessage);
                        // With no reservations, the note about credits and the separator are both
                        // hidden; one reservation or more shows both.
                        binding.messageText.setVisibility(reservationAttributes.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    if(binding.itinerariesSeparator != null)
                    {
                        binding.itinerariesSeparator.setVisibility(reservationAttributes.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }

                ApiCartBill bill = cart == null ? null : cart.getBill();

                // The payables section is visible only when hasBillingInfo is true, that is, when
                // a bill exists and reports billing.
                if(binding.payablesContainer != null)
                {
                    ((LinearLayout) binding.payablesContainer).setVisibility(hasBillingInfo() ? View.VISIBLE : View.GONE);
                }

                if(binding != null && binding.payablesRecycler != null && ((RecyclerView) binding.payablesRecycler).getAdapter() instanceof CartProductAdapter)
                {
                    CartProductAdapter adapter = (CartProductAdapter) ((RecyclerView) binding.payablesRecycler).getAdapter();
                    // Products get the same null-to-empty handling as reservations before
                    // refilling the product adapter.
                    List<ApiCartProduct> products = cart == null ? new ArrayList<>() : cart.getProducts();
                    if(products == null)
                    {
                        products = new ArrayList<>();
                    }
                    adapter.items.clear();
                    adapter.items.addAll(products);
                    adapter.notifyDataSetChanged();
                }

                if(binding != null && binding.cartBill != null)
                {
                    AEViewCartBill billView = (AEViewCartBill) binding.cartBill;
                    // The bill view falls back to an empty display, so its labels come from a
                    // blank display when none is set; amounts are blank when there is no bill.
                    AEContentDisplay billDisplay = contentDisplay == null ? new AEContentDisplay() : contentDisplay;

                    AEViewCartBill.applyText((TextView) billView.binding.subTotalLabel, billDisplay.getString("cart.bill.subTotal"));
                    AEViewCartBill.applyText((TextView) billView.binding.subTotalValue, bill == null ? "" : bill.getSubTotalFormatted());
                    AEViewCartBill.applyText((TextView) billView.binding.gstLabel, billDisplay.getString("cart.bill.taxes.gst"));
                    AEViewCartBill.applyText((TextView) billView.binding.gstValue, bill == null ? "" : bill.getTpsFormatted());
                    AEViewCartBill.applyText((TextView) billView.binding.qstLabel, billDisplay.getString("cart.bill.taxes.qst"));
                    AEViewCartBill.applyText((TextView) billView.binding.qstValue, bill == null ? "" : bill.getTvqFormatted());
                    AEViewCartBill.applyText((TextView) billView.binding.totalLabel, billDisplay.getString("cart.bill.total"));
                    AEViewCartBill.applyText((TextView) billView.binding.totalValue, bill == null ? "" : bill.getTotalFormatted());

                    // A product row is built here rather than taken from the cart: it is marked
                    // not removable and shows the bill's total preauthorization amount under the
                    // driver-contribution label.
                    ApiCartProduct product = new ApiCartProduct();
                    product.setIsRemovable(Boolean.FALSE);
                    product.setTitle(billDisplay.getString("cart.contribution for driver"));
                    product.setPriceFormatted(bill == null ? "" : bill.getTotalPreauthorizationsFormatted());
                    ((AEViewCartDeletableProduct) billView.binding.preauthorizationProduct).setProduct(product);

                    // The preauthorization flag is copied only from a real cart; with a null cart
                    // the bill view keeps its previous flag.
                    if(cart != null)
                    {
                        ((AEViewCartBill) binding.cartBill).setHasPreauthorization(cart.hasPreauthorizations());
                    }
                }

                if(binding.addElementsButton != null)
                {
                    String text = contentDisplay.getString("cart.add item");
                    binding.addElementsButton.setText(text);
                }

                if(binding.creditCard != null)
                {
                    AEViewCreditCard creditCard = (AEViewCreditCard) binding.creditCard;
                    // Holder names are prefilled from the cart user, or left empty when there is
                    // no user.
                    ApiCartUser user = cart == null ? null : cart.getUser();
                    AEContentDisplay cardDisplay = contentDisplay == null ? new AEContentDisplay() : contentDisplay;

                    SettingsApiHolder cardBinding = creditCard.views;
                    if(cardBinding != null)
                    {
                        ((TextView) cardBinding.nonary).setText(cardDisplay.getString("cart.card.holder name"));
                        // Each applyField call takes the field, its starting value and its label
                        // text; card number, expiry, CVV and postal code always start empty.
                        AEViewCreditCard.applyField((EditText) creditCard.views.quaternary, user == null ? "" : user.getFirstName(),
                                cardDisplay.getString("cart.card.holder firstname"));
                        AEViewCreditCard.applyField((EditText) creditCard.views.quinary, user == null ? "" : user.getLastName(),
                                cardDisplay.getString("cart.card.holder lastname"));
                        AEViewCreditCard.applyField((EditText) creditCard.views.secondary, "", cardDisplay.getString("cart.card.number"));
                        AEViewCreditCard.applyField((TextView) creditCard.views.octonary, "", cardDisplay.getString("cart.card.expiration date"));
                        AEViewCreditCard.applyField((EditText) creditCard.views.tertiary, "", cardDisplay.getString("cart.card.cvv"));
                        AEViewCreditCard.applyField((EditText) creditCard.views.senary, "", cardDisplay.getString("cart.card.postal code"));
                    }

                    // The card form follows the same billing rule as the payables section, so both
                    // appear or hide together.
                    creditCard.setVisibility(hasBillingInfo() ? View.VISIBLE : View.GONE);
                }

                if(binding.buyButton != null)
                {
                    String text = contentDisplay.getString("cart.checkout action");
                    binding.buyButton.setText(text);
                    binding.buyButton.setEnabled(!hasBillingInfo());
                }
                if(binding.secureText != null)
                {
                    String text = contentDisplay.getString("cart.encryption note");
                    binding.secureText.setText(text);
                }

                // If a child of the scroll view still holds focus after the redraw, focus is
                // cleared and the view jumps to the top; with nothing focused the scroll position
                // is left alone.
                View view = null;
                if(binding != null)
                {
                    view = ((AEScrollView) binding.scrollView).getFocusedChild();
                }

                if(view != null)
                {
                    view.clearFocus();
                    ((AEScrollView) binding.scrollView).fullScroll(View.FOCUS_UP);
                }
            }
        }
    }

    /**
     * False when the cart or its bill is null; otherwise the bill's own hasBilling answer.
     */
    public final boolean hasBillingInfo()
    {
        ApiCartBill bill = cart == null ? null : cart.getBill();
        return bill != null && bill.hasBilling();
    }

    /**
     * Built once with this fragment, so every enqueued call reports back to the same instance.
     */
    public final TaskCallback requestListener = new TaskCallback(this, 18);

    /**
     * Hides the overlay and progress image; does nothing once the view binding has been released.
     */
    public final void hideLoading()
    {
        if(binding != null)
        {
            ((FrameLayout) binding.fullscreenLoading).setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(this).asGif().load(R.raw.kangoblue).into((ImageView) binding.progressImage);
            ((ImageView) binding.progressImage).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the chosen element; both the adapters' clicks and the element returned from
     * the credits screen with result 64 can arrive here.
     */
    @Override
    public final void onAddElementClicked(AddElement element)
    {
        switch(element)
        {
            case Seats:
            {
                // Without a reservation the itinerary id stays empty and the seats screen is still
                // opened.
                String itineraryId = "";
                ApiTripReservation reservation = cart == null ? null : cart.getFirstReservation();
                if(reservation != null)
                {
                    itineraryId = reservation.getItineraryEncodedId();
                }

                String title = contentDisplay.getString("reservation.dropdown.add more places heading");

                Context context = getContext();
                int seatsState = CartAddSeatsActivity.INITIAL_STATE;
                Intent intent = new Intent(context, CartAddSeatsActivity.class);
                intent.putExtra("EXTRA_ITINERARY_ID", itineraryId);
                intent.putExtra("EXTRA_TITLE", title);
                // The seats screen answers on request code 20; onActivityResult renders the cart
                // it returns with result 21.
                startActivityForResult(intent, 20);
                break;
            }
            case Credits:
                // Opens the credits screen on request code 2, carrying the current cart and texts.
                startCreditsActivity();
                break;
            case Ride:
            {
                // Switches the main pager to page 1; nothing happens when the host is not a
                // HasMainNav activity or has no binding.
                if(getActivity() != null && getActivity() instanceof HasMainNav)
                {
                    MainActivity mainActivity = (MainActivity) (HasMainNav) getActivity();
                    MainBinding mainBinding = mainActivity.binding;
                    if(mainBinding != null)
                    {
                        ((AEViewPager) mainBinding.viewPager).setCurrentItem(1);
                    }
                }
                break;
            }
            case ReturnRide:
            {
                // The first reservation of the cart supplies the trip whose endpoints are reversed
                // for the search.
                ApiTrip trip = cart == null ? null : cart.getFirstReservation();

                // The endpoints are swapped when filled into search: a reservation from A to B
                // fills departure B and destination A, so the search looks for the way back; a
                // missing endpoint gives an empty field.
                String departure = "";
                String destination = "";
                if(trip != null)
                {
                    departure = trip.getDeparture() != null ? trip.getDeparture().getShortName() : "";
                    destination = trip.getDestination() != null ? trip.getDestination().getShortName() : "";
                }

                if(getActivity() != null && getActivity() instanceof HasMainNav)
                {
                    MainActivity mainActivity = (MainActivity) (HasMainNav) getActivity();
                    MainBinding mainBinding = mainActivity.binding;
                    if(mainBinding != null)
                    {
                        ((AEViewPager) mainBinding.viewPager).setCurrentItem(1);
                    }

                    MainPagerAdapter manager = mainActivity.getPagerAdapter();
                    if(manager != null)
                    {
                        // The search fragment is fetched from the pager adapter at position 1; if
                        // it is not available, the pager still moves but no fields are filled.
                        SearchFragment fragment = (SearchFragment) manager.getFragment(SearchFragment.class, 1);
                        if(fragment != null)
                        {
                            if(fragment.binding != null)
                            {
                                ((AEViewTextViewClear) fragment.binding.departureInput).setText(destination);
                            }

                            if(fragment.binding != null)
                            {
                                ((AEViewTextViewClear) fragment.binding.destinationInput).setText(departure);
                            }

                            fragment.updateDateLabel("", null);

                            String dateString = fragment.date;
                            List weekDays = fragment.weekDays;
                            int dateWeekState = SearchDateWeekActivity.INITIAL_STATE;
                            Intent intent = SearchDateWeekActivity.newIntent(fragment.getContext(), dateString, weekDays);
                            // The date picker is started from the search fragment with request
                            // code 33, so its result is delivered to that fragment, not to this
                            // one.
                            fragment.startActivityForResult(intent, 33);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The superclass is called first, before the request codes handled here are checked.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == Activity.RESULT_OK)
        {
            // The cart is re-rendered only when the result carries both a cart and a display; if
            // either is missing, the screen keeps its current state.
            if(data != null)
            {
                ApiCart cart = Parcels.unwrap(data.getParcelableExtra("EXTRA_CART"));

                AEContentDisplay contentDisplay = Parcels.unwrap(data.getParcelableExtra("EXTRA_CONTENT_DISPLAY"));

                if(cart != null && contentDisplay != null)
                {
                    showCart(cart, contentDisplay);
                }
            }
        }
        else if(requestCode == 2 && resultCode == 64)
        {
            // Result 64 from the credits screen carries an add-element choice, which is replayed
            // through onAddElementClicked as if picked here.
            AddElement element = data == null ? null : Parcels.unwrap(data.getParcelableExtra("EXTRA_ELEMENT_CLICKED"));
            onAddElementClicked(element);
        }
        else if(requestCode == 20 && resultCode == 21 && data != null)
        {
            // Code 20 is the add-seats screen: result 21 carries the cart with the new seats.
            showCart(Parcels.unwrap(data.getParcelableExtra("RESULT_CART")), Parcels.unwrap(data.getParcelableExtra("RESULT_CART_CONTENT_DISPLAY")));
        }
    }

    /**
     * Inflates the layout, resolves every required child, then builds the binding, wires the
     * adapters and listeners and renders the stored cart.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        int missingId;

        // Each required child is looked up in turn; the first missing one leaves the block and is reported below.
        lookup:
        {
            missingId = R.id.add_bank_credits_button;
            Button addBankCreditsButton = (Button) ViewFinder.findChildViewById(view, R.id.add_bank_credits_button);
            if(addBankCreditsButton == null) break lookup;

            missingId = R.id.add_elements_button;
            Button addElementsButton = (Button) ViewFinder.findChildViewById(view, R.id.add_elements_button);
            if(addElementsButton == null) break lookup;

            missingId = R.id.aescrollview_cart_fragment;
            AEScrollView scrollView = (AEScrollView) ViewFinder.findChildViewById(view, R.id.aescrollview_cart_fragment);
            if(scrollView == null) break lookup;

            missingId = R.id.aeviewcartbill_cart_fragment;
            AEViewCartBill cartBill = (AEViewCartBill) ViewFinder.findChildViewById(view, R.id.aeviewcartbill_cart_fragment);
            if(cartBill == null) break lookup;

            missingId = R.id.aeviewcreditcard_cart_fragment;
            AEViewCreditCard creditCard = (AEViewCreditCard) ViewFinder.findChildViewById(view, R.id.aeviewcreditcard_cart_fragment);
            if(creditCard == null) break lookup;

            missingId = R.id.button_cart_fragment_buy;
            Button buyButton = (Button) ViewFinder.findChildViewById(view, R.id.button_cart_fragment_buy);
            if(buyButton == null) break lookup;

            missingId = R.id.credits_toolbar_layout;
            LinearLayout creditsToolbarLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.credits_toolbar_layout);
            if(creditsToolbarLayout == null) break lookup;

            missingId = R.id.credits_toolbar_textview;
            TextView creditsToolbarText = (TextView) ViewFinder.findChildViewById(view, R.id.credits_toolbar_textview);
            if(creditsToolbarText == null) break lookup;

            missingId = R.id.description_empty_cart_textview;
            TextView emptyCartDescription = (TextView) ViewFinder.findChildViewById(view, R.id.description_empty_cart_textview);
            if(emptyCartDescription == null) break lookup;

            missingId = R.id.empty_cart_container;
            LinearLayout emptyCartContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.empty_cart_container);
            if(emptyCartContainer == null) break lookup;

            missingId = R.id.empty_cart_textview;
            TextView emptyCartText = (TextView) ViewFinder.findChildViewById(view, R.id.empty_cart_textview);
            if(emptyCartText == null) break lookup;

            missingId = R.id.find_carpooling_button;
            Button findCarpoolingButton = (Button) ViewFinder.findChildViewById(view, R.id.find_carpooling_button);
            if(findCarpoolingButton == null) break lookup;

            missingId = R.id.framelayout_cart_fragment_fullscreen_loading;
            FrameLayout fullscreenLoading = (FrameLayout) ViewFinder.findChildViewById(view, R.id.framelayout_cart_fragment_fullscreen_loading);
            if(fullscreenLoading == null) break lookup;

            missingId = R.id.linearlayout_cart_fragment_payables;
            LinearLayout payablesContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlayout_cart_fragment_payables);
            if(payablesContainer == null) break lookup;

            missingId = R.id.progressbar_fragment_cart;
            ImageView progressImage = (ImageView) ViewFinder.findChildViewById(view, R.id.progressbar_fragment_cart);
            if(progressImage == null) break lookup;

            missingId = R.id.recyclerview_cart_fragment_itineraries;
            RecyclerView itinerariesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_cart_fragment_itineraries);
            if(itinerariesRecycler == null) break lookup;

            missingId = R.id.recyclerview_cart_fragment_payables;
            RecyclerView payablesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_cart_fragment_payables);
            if(payablesRecycler == null) break lookup;

            missingId = R.id.textview_cart_fragment_message;
            TextView messageText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_cart_fragment_message);
            if(messageText == null) break lookup;

            missingId = R.id.textview_cart_fragment_secure;
            TextView secureText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_cart_fragment_secure);
            if(secureText == null) break lookup;

            missingId = R.id.textview_cart_fragment_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_cart_fragment_title);
            if(titleText == null) break lookup;

            missingId = R.id.view_cart_fragment_itinerarires;
            View itinerariesSeparator = ViewFinder.findChildViewById(view, R.id.view_cart_fragment_itinerarires);
            if(itinerariesSeparator == null) break lookup;

            // The binding is created only after all lookups succeed, so a non-null binding always
            // holds every child view.
            binding = new CartBinding((LinearLayout) view, addBankCreditsButton, addElementsButton, scrollView,
                    cartBill, creditCard, buyButton, creditsToolbarLayout, creditsToolbarText,
                    emptyCartDescription, emptyCartContainer, emptyCartText, findCarpoolingButton, fullscreenLoading,
                    payablesContainer, progressImage, itinerariesRecycler, payablesRecycler, messageText,
                    secureText, titleText, itinerariesSeparator);

            Context context = getContext();

            // Both recyclers get a vertical LinearLayoutManager and have nested scrolling turned
            // off, so the outer scroll view does the scrolling.
            itinerariesRecycler.setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) binding.itinerariesRecycler).setNestedScrollingEnabled(false);
            CartReservationAdapter cartItineraryAdapter = new CartReservationAdapter();
            // The fragment is the listener of the reservation adapter, and below of the product
            // adapter and the card view, so their events come back here.
            cartItineraryAdapter.listener = this;
            ((RecyclerView) binding.itinerariesRecycler).setAdapter(cartItineraryAdapter);

            ((RecyclerView) binding.payablesRecycler).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.payablesRecycler).setNestedScrollingEnabled(false);
            CartProductAdapter cartProductAdapter = new CartProductAdapter();
            cartProductAdapter.listener = this;
            ((RecyclerView) binding.payablesRecycler).setAdapter(cartProductAdapter);

            ((AEViewCreditCard) binding.creditCard).setCartCreditCardListener(this);
            // Renders whatever cart the fragment already holds, possibly null, so a rebuilt view
            // shows the last known cart; a missing display is replaced by an empty one.
            showCart(cart, contentDisplay == null ? new AEContentDisplay() : contentDisplay);

            binding.secureText.setOnFocusChangeListener(new FocusLogListener());

            return binding.root;
        }

        // Reached only by breaking out of the lookup block; missingId then names the first child
        // that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Releases the view binding and stops any pending call so no reply updates views that are
     * gone.
     */
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
        if(request != null)
        {
            // Cancelling and clearing the call also lets the next observeRequest start a new one.
            request.cancel();
            request = null;
        }
    }

    /**
     * Runs after onCreateView has returned, so the binding and its buttons already exist here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The buy button uses code 0 and the add-elements button code 1 on the shared
        // CartClickListener.
        binding.buyButton.setOnClickListener(new CartClickListener(this, 0));
        binding.addElementsButton.setOnClickListener(new CartClickListener(this, 1));
    }

}
