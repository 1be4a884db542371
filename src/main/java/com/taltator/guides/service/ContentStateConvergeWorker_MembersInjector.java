/*
 * Sets the four dependencies of a ContentStateConvergeWorker by assigning fields on an instance
 * that already exists. Each dependency comes from its own Dagger Provider, which is stored at
 * construction and not asked for a value until injection. injectMembers asks each provider once
 * per call and passes the result to a matching static setter. The setters can also be called
 * directly to place one value without going through the providers. Because the worker's fields are
 * written directly, they must be accessible from this class.
 */
package com.taltator.guides.service;

import com.taltator.guidesdatasource.contentstate.ContentStateUseCase;
import com.taltator.guidesdatasource.firebase.FirebaseUseCases;
import com.taltator.guidesdatasource.user.UserUseCase;
import com.taltator.openplanet.authentication.AuthSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentStateConvergeWorker_MembersInjector implements MembersInjector<ContentStateConvergeWorker> {
  /**
   * Only the provider is held here; no dependency is resolved until injectMembers runs.
   */
  public final Provider<ContentStateUseCase> contentStateUseCaseProvider;

  public final Provider<FirebaseUseCases> firebaseUseCasesProvider;

  public final Provider<AuthSupport> authSupportProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public ContentStateConvergeWorker_MembersInjector(
      Provider<ContentStateUseCase> contentStateUseCaseProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider,
      Provider<AuthSupport> authSupportProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.contentStateUseCaseProvider = contentStateUseCaseProvider;
    this.firebaseUseCasesProvider = firebaseUseCasesProvider;
    this.authSupportProvider = authSupportProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Static factory that builds the same object as the constructor and returns it as the
   * MembersInjector interface.
   */
  public static MembersInjector<ContentStateConvergeWorker> create(
      Provider<ContentStateUseCase> contentStateUseCaseProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider,
      Provider<AuthSupport> authSupportProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new ContentStateConvergeWorker_MembersInjector(contentStateUseCaseProvider, firebaseUseCasesProvider, authSupportProvider, userUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentStateConvergeWorker instance) {
    // The four providers are asked in field order, once each per call. Whether get returns a
    // shared or a new object depends on how that provider was bound, not on this class.
    injectContentStateUseCase(instance, contentStateUseCaseProvider.get());
    injectFirebaseUseCases(instance, firebaseUseCasesProvider.get());
    injectAuthSupport(instance, authSupportProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves the worker's field null.
   */
  public static void injectContentStateUseCase(ContentStateConvergeWorker instance,
      ContentStateUseCase contentStateUseCase) {
    instance.contentStateUseCase = contentStateUseCase;
  }

  public static void injectFirebaseUseCases(ContentStateConvergeWorker instance,
      FirebaseUseCases firebaseUseCases) {
    instance.firebaseUseCases = firebaseUseCases;
  }

  public static void injectAuthSupport(ContentStateConvergeWorker instance,
      AuthSupport authSupport) {
    instance.authSupport = authSupport;
  }

  public static void injectUserUseCase(ContentStateConvergeWorker instance,
      UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }
}
