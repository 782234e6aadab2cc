/*
 * Builds the object graph for the cards feature. A Builder takes the application-level contract,
 * and the constructor then wires a chain of Dagger providers. fragmentsProviders hands out one
 * provider per screen class so that fragments can be created with their dependencies. Values owned
 * by the application side, such as the error delegate, the context and the interactors, come
 * through small bridge providers that call the contract on every get(). Item view factories feed
 * the card-set adapter, then the goalkeeper row view, the list adapter and finally the goalkeepers
 * fragment, while the card detail screen gets its own state holder and view factories.
 */
package com.melrelio.android.feature.cards.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.di.DaggerViewModelFactory_Factory;
import com.melrelio.android.di.component.ApplicationComponentContract;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailFragment;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailFragment_Factory;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailStateHolder;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailStateHolder_Factory;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailStateHolder_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailBodyViewStateMapper;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailBodyViewStateMapper_Factory;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewComponent;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewComponent_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersAdapter;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersAdapter_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersAdapter_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersFragment;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersFragment_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersPagingSource;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersPagingSource_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersPagingSource_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersStateHolder;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersStateHolder_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersViewComponent_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterBottomSheetDialog;
import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterBottomSheetDialog_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterMapper_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewStateMapper_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent_Factory_Impl;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent_Factory;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent_Factory_Impl;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.android.shared.DateTimeFormatter_Factory;
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor;
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor;
import com.melrelio.domain.interactor.user.FansOfUserInteractor;
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Callers only see the abstract CardsFeatureComponent returned by Builder.build(); every provider
 * below lives as long as this instance does.
 */
public final class DaggerCardsFeatureComponent extends CardsFeatureComponent {
  /**
   * Bridge to the application contract, shared by the goalkeepers view factory and the card detail
   * view factory.
   */
  public Provider<ErrorDelegate> getErrorDelegateProvider;

  /**
   * Raw factory for MyGoalkeepersViewComponent; it is reached only through the Impl held by
   * factoryProvider.
   */
  public MyGoalkeepersViewComponent_Factory myGoalkeepersViewComponentProvider;

  /**
   * Always returns the single Impl object it was created with, because InstanceFactory hands back
   * its stored instance; MyGoalkeepersFragment receives that object.
   */
  public Provider<MyGoalkeepersViewComponent.Factory> factoryProvider;

  /**
   * The claimed, empty and progress item factories take no dependencies and are combined only in
   * the card-set adapter factory.
   */
  public GoalkeeperCardClaimedItemViewComponent_Factory goalkeeperCardClaimedItemViewComponentProvider;

  public Provider<GoalkeeperCardClaimedItemViewComponent.Factory> factoryProvider2;

  public GoalkeeperCardEmptyItemViewComponent_Factory goalkeeperCardEmptyItemViewComponentProvider;

  public Provider<GoalkeeperCardEmptyItemViewComponent.Factory> factoryProvider3;

  public GoalkeeperCardProgressItemViewComponent_Factory goalkeeperCardProgressItemViewComponentProvider;

  public Provider<GoalkeeperCardProgressItemViewComponent.Factory> factoryProvider4;

  /**
   * Built from factoryProvider2, factoryProvider3 and factoryProvider4, so the adapter can create
   * all three kinds of card item view.
   */
  public GoalkeeperCardSetAdapter_Factory goalkeeperCardSetAdapterProvider;

  public Provider<GoalkeeperCardSetAdapter.Factory> factoryProvider5;

  /**
   * Depends on factoryProvider5, so each goalkeeper row view can build its own card-set adapter.
   */
  public MyGoalkeepersItemViewComponent_Factory myGoalkeepersItemViewComponentProvider;

  public Provider<MyGoalkeepersItemViewComponent.Factory> factoryProvider6;

  public MyGoalkeepersAdapter_Factory myGoalkeepersAdapterProvider;

  /**
   * The list adapter factory passed to MyGoalkeepersFragment, with the row view factory inside it.
   */
  public Provider<MyGoalkeepersAdapter.Factory> factoryProvider7;

  /**
   * The interactors are read from the application contract on each get(); this component caches
   * none of them.
   */
  public Provider<FansOfUserInteractor> getFansOfUserInteractorProvider;

  public Provider<LiveCoinsOfUserInteractor> getLiveCoinsOfUserInteractorProvider;

  public Provider<GoalkeepersInteractor> getGoalkeepersInteractorProvider;

  /**
   * Combines the goalkeepers interactor with a filter mapper, and is reached only through
   * factoryProvider8.
   */
  public MyGoalkeepersPagingSource_Factory myGoalkeepersPagingSourceProvider;

  public Provider<MyGoalkeepersPagingSource.Factory> factoryProvider8;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new state holder.
   */
  public Provider<MyGoalkeepersStateHolder> myGoalkeepersStateHolderProvider;

  /**
   * Holds only MyGoalkeepersStateHolder, so daggerViewModelFactoryProvider cannot produce any
   * other ViewModel class from it; the card detail state holder is reached through
   * factoryProvider9 instead.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized with DoubleCheck: the first get() builds the factory, and later calls from any thread
   * return that same object, so all three screens of one component share it.
   */
  public Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public Provider<MyGoalkeepersFragment> myGoalkeepersFragmentProvider;

  public Provider<CardsFilterBottomSheetDialog> cardsFilterBottomSheetDialogProvider;

  /**
   * Card detail inputs: the interactor and context bridges feed the formatter, body mapper and
   * state holder below.
   */
  public Provider<GetCardDetailInteractor> getCardDetailInteractorProvider;

  public Provider<Context> getContextProvider;

  /**
   * Memoized, so there is one formatter per component, built with the context on the first get().
   */
  public Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public Provider<CardDetailBodyViewStateMapper> cardDetailBodyViewStateMapperProvider;

  /**
   * Raw state holder factory; it is reached only through the Impl in factoryProvider9.
   */
  public CardDetailStateHolder_Factory cardDetailStateHolderProvider;

  public Provider<CardDetailStateHolder.Factory> factoryProvider9;

  /**
   * Needs only the shared error delegate bridge, like the goalkeepers view factory.
   */
  public CardDetailViewComponent_Factory cardDetailViewComponentProvider;

  public Provider<CardDetailViewComponent.Factory> factoryProvider10;

  public Provider<CardDetailFragment> cardDetailFragmentProvider;

  /**
   * Assignments run in dependency order, and each factory receives fields assigned on earlier
   * lines. Moving a line above the one that sets its input would hand it a field that is still
   * null.
   */
  public DaggerCardsFeatureComponent(ApplicationComponentContract applicationComponent,
      DaggerCardsFeatureComponent$1 daggerCardsFeatureComponent$1) {
    this.getErrorDelegateProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getErrorDelegate(applicationComponent);
    this.myGoalkeepersViewComponentProvider = new MyGoalkeepersViewComponent_Factory(getErrorDelegateProvider);
    // InstanceFactory pins one Impl object, so every fragment built by this component gets the
    // same view factory object.
    this.factoryProvider = InstanceFactory.create(new MyGoalkeepersViewComponent_Factory_Impl(myGoalkeepersViewComponentProvider));
    this.goalkeeperCardClaimedItemViewComponentProvider = new GoalkeeperCardClaimedItemViewComponent_Factory();
    this.factoryProvider2 = InstanceFactory.create(new GoalkeeperCardClaimedItemViewComponent_Factory_Impl(goalkeeperCardClaimedItemViewComponentProvider));
    this.goalkeeperCardEmptyItemViewComponentProvider = new GoalkeeperCardEmptyItemViewComponent_Factory();
    this.factoryProvider3 = InstanceFactory.create(new GoalkeeperCardEmptyItemViewComponent_Factory_Impl(goalkeeperCardEmptyItemViewComponentProvider));
    this.goalkeeperCardProgressItemViewComponentProvider = new GoalkeeperCardProgressItemViewComponent_Factory();
    this.factoryProvider4 = InstanceFactory.create(new GoalkeeperCardProgressItemViewComponent_Factory_Impl(goalkeeperCardProgressItemViewComponentProvider));
    // Needs factoryProvider2 to factoryProvider4, which must already be assigned above.
    this.goalkeeperCardSetAdapterProvider = new GoalkeeperCardSetAdapter_Factory(factoryProvider2, factoryProvider3, factoryProvider4);
    this.factoryProvider5 = InstanceFactory.create(new GoalkeeperCardSetAdapter_Factory_Impl(goalkeeperCardSetAdapterProvider));
    this.myGoalkeepersItemViewComponentProvider = new MyGoalkeepersItemViewComponent_Factory(factoryProvider5);
    this.factoryProvider6 = InstanceFactory.create(new MyGoalkeepersItemViewComponent_Factory_Impl(myGoalkeepersItemViewComponentProvider));
    this.myGoalkeepersAdapterProvider = new MyGoalkeepersAdapter_Factory(factoryProvider6);
    // Closes the list chain: claimed, empty and progress item factories go to the card-set
    // adapter, then the row view, then this list adapter factory.
    this.factoryProvider7 = InstanceFactory.create(new MyGoalkeepersAdapter_Factory_Impl(myGoalkeepersAdapterProvider));
    this.getFansOfUserInteractorProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getFansOfUserInteractor(applicationComponent);
    this.getLiveCoinsOfUserInteractorProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getLiveCoinsOfUserInteractor(applicationComponent);
    this.getGoalkeepersInteractorProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getGoalkeepersInteractor(applicationComponent);
    // The filter mapper comes from its static create() and not from a field of this component.
    this.myGoalkeepersPagingSourceProvider = new MyGoalkeepersPagingSource_Factory(getGoalkeepersInteractorProvider, CardsFilterMapper_Factory.create());
    this.factoryProvider8 = InstanceFactory.create(new MyGoalkeepersPagingSource_Factory_Impl(myGoalkeepersPagingSourceProvider));
    // The state holder combines the fans and live coins interactors, the paging source factory and
    // the row view state mapper.
    this.myGoalkeepersStateHolderProvider = new MyGoalkeepersStateHolder_Factory(getFansOfUserInteractorProvider, getLiveCoinsOfUserInteractorProvider, factoryProvider8, MyGoalkeepersItemViewStateMapper_Factory.create());
    // builder(1) sizes the map for exactly one entry. The raw Provider cast is needed because
    // Provider<MyGoalkeepersStateHolder> is not a subtype of Provider<ViewModel> in Java generics.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MyGoalkeepersStateHolder.class, (Provider) myGoalkeepersStateHolderProvider).build();
    // The only memoized provider on the list side, so every screen receives the same ViewModel
    // factory over the one-entry map.
    this.daggerViewModelFactoryProvider = DoubleCheck.provider(new DaggerViewModelFactory_Factory(mapOfClassOfAndProviderOfViewModelProvider));
    // The goalkeepers fragment gets the view factory, the list adapter factory and the shared
    // ViewModel factory.
    this.myGoalkeepersFragmentProvider = new MyGoalkeepersFragment_Factory(factoryProvider, factoryProvider7, daggerViewModelFactoryProvider);
    // The filter dialog needs only the shared ViewModel factory, so it resolves ViewModels from
    // the same map as the goalkeepers screen.
    this.cardsFilterBottomSheetDialogProvider = new CardsFilterBottomSheetDialog_Factory(daggerViewModelFactoryProvider);
    this.getCardDetailInteractorProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getCardDetailInteractor(applicationComponent);
    this.getContextProvider = new com_melrelio_android_di_component_ApplicationComponentContract_getContext(applicationComponent);
    // DoubleCheck makes the formatter a per-component single instance, while the body mapper built
    // from it on the next line is not memoized.
    this.dateTimeFormatterProvider = DoubleCheck.provider(new DateTimeFormatter_Factory(getContextProvider));
    this.cardDetailBodyViewStateMapperProvider = new CardDetailBodyViewStateMapper_Factory(dateTimeFormatterProvider);
    // Takes the interactor bridge and the body mapper provider; each get() on the mapper provider
    // yields a new mapper.
    this.cardDetailStateHolderProvider = new CardDetailStateHolder_Factory(getCardDetailInteractorProvider, cardDetailBodyViewStateMapperProvider);
    this.factoryProvider9 = InstanceFactory.create(new CardDetailStateHolder_Factory_Impl(cardDetailStateHolderProvider));
    this.cardDetailViewComponentProvider = new CardDetailViewComponent_Factory(getErrorDelegateProvider);
    this.factoryProvider10 = InstanceFactory.create(new CardDetailViewComponent_Factory_Impl(cardDetailViewComponentProvider));
    // The card detail fragment also receives the shared ViewModel factory, although the map inside
    // it holds no card detail entry.
    this.cardDetailFragmentProvider = new CardDetailFragment_Factory(factoryProvider9, factoryProvider10, daggerViewModelFactoryProvider);
  }

  /**
   * Each call returns a fresh Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three screens of the feature; every get() builds a new fragment.
   */
  @Override
  public Map<Class<? extends Fragment>, Provider<Fragment>> fragmentsProviders() {
    // A new HashMap is created on every call and sized for the three entries, so a caller that
    // edits its map does not change what other callers get. The providers inside are the same
    // objects each time.
    Map<Class<? extends Fragment>, Provider<Fragment>> providers = new HashMap<>(3);
    // The raw casts widen each Provider of a concrete fragment to Provider<Fragment>, which
    // generics would otherwise reject.
    providers.put(MyGoalkeepersFragment.class, (Provider) myGoalkeepersFragmentProvider);
    providers.put(CardsFilterBottomSheetDialog.class, (Provider) cardsFilterBottomSheetDialogProvider);
    providers.put(CardDetailFragment.class, (Provider) cardDetailFragmentProvider);
    return providers;
  }

  /**
   * Collects the single required dependency before the component is constructed.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent is called, and build() checks it.
     */
    private ApplicationComponentContract applicationComponentContract;

    public Builder applicationComponent(ApplicationComponentContract applicationComponentContract) {
      // Rejects null at once with a NullPointerException instead of failing later, inside build().
      this.applicationComponentContract = Preconditions.checkNotNull(applicationComponentContract);
      return this;
    }

    public CardsFeatureComponent build() {
      // Throws IllegalStateException naming ApplicationComponentContract if applicationComponent
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponentContract, ApplicationComponentContract.class);
      // Each build creates a separate component with its own memoized ViewModel factory and
      // formatter, so two builds never share them.
      return new DaggerCardsFeatureComponent(applicationComponentContract, null);
    }
  }

  /**
   * Adapts the contract's getContext to a Provider; nothing is cached, so each get() calls the
   * contract again.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getContext implements Provider<Context> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getContext(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public Context get() {
      // A null from the contract becomes a NullPointerException with this message at injection
      // time, before it reaches the consumer.
      return Objects.requireNonNull(applicationComponentContract.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the card detail interactor; it is used only by the card detail state holder
   * factory.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getCardDetailInteractor implements Provider<GetCardDetailInteractor> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getCardDetailInteractor(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public GetCardDetailInteractor get() {
      // A null interactor fails here with the same message as the other bridges.
      return Objects.requireNonNull(applicationComponentContract.getCardDetailInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the goalkeepers interactor; it feeds only the paging source factory.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getGoalkeepersInteractor implements Provider<GoalkeepersInteractor> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getGoalkeepersInteractor(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public GoalkeepersInteractor get() {
      return Objects.requireNonNull(applicationComponentContract.getGoalkeepersInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the live coins interactor, which goes into the goalkeepers state holder.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getLiveCoinsOfUserInteractor implements Provider<LiveCoinsOfUserInteractor> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getLiveCoinsOfUserInteractor(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public LiveCoinsOfUserInteractor get() {
      return Objects.requireNonNull(applicationComponentContract.getLiveCoinsOfUserInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the fans interactor, which goes into the goalkeepers state holder alongside the
   * live coins bridge.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getFansOfUserInteractor implements Provider<FansOfUserInteractor> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getFansOfUserInteractor(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public FansOfUserInteractor get() {
      return Objects.requireNonNull(applicationComponentContract.getFansOfUserInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the error delegate; a single instance of it is created in the constructor and
   * shared by both view component factories.
   */
  public static final class com_melrelio_android_di_component_ApplicationComponentContract_getErrorDelegate implements Provider<ErrorDelegate> {
    public final ApplicationComponentContract applicationComponentContract;

    public com_melrelio_android_di_component_ApplicationComponentContract_getErrorDelegate(ApplicationComponentContract applicationComponentContract) {
      this.applicationComponentContract = applicationComponentContract;
    }

    @Override
    public ErrorDelegate get() {
      // The contract is asked again on every get(), so whether consumers receive one delegate or
      // several depends on the application side.
      return Objects.requireNonNull(applicationComponentContract.getErrorDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
