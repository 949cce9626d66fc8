/*
 * Builds a new ProfileViewModel on each get call through its no-argument constructor. It then runs
 * the given members injector on that object before returning it. The constructor's assert checks
 * for a null injector only when assertions are enabled, and create simply wraps the constructor.
 */
package com.velterix.customer.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
	private final MembersInjector<ProfileViewModel> profileViewModelMembersInjector;

	public ProfileViewModel_Factory(MembersInjector<ProfileViewModel> profileViewModelMembersInjector) {  
		assert profileViewModelMembersInjector != null;
		this.profileViewModelMembersInjector = profileViewModelMembersInjector;
	}

	@Override
	public ProfileViewModel get() {  
		return MembersInjectors.injectMembers(profileViewModelMembersInjector, new ProfileViewModel());
	}

	public static Factory<ProfileViewModel> create(MembersInjector<ProfileViewModel> profileViewModelMembersInjector) {  
		return new ProfileViewModel_Factory(profileViewModelMembersInjector);
	}
}
