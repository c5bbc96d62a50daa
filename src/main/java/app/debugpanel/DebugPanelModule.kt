/*
 * Builds the debug panel's config store and the two sources it reads from. provideDebugPanelConfig
 * takes a HostConfigSource and a ConfigListSource, the same types the other two functions return,
 * and it shares the DebugConfigRepository with provideDebugPanelUrls.
 */
package app.debugpanel

import app.config2.ConfigListSource
import app.config2.ConfigStore
import app.config2.HostConfigSource
import app.debugpanel2.DebugAppInfo
import app.debugpanel2.DebugPanelStore
import app.debugpanel2.DebugPanelUrls
import environment.AppEnvironmentRepository
import hosts.HostKeeper
import app.settings2.ConfigStateStore
import app.settings2.DebugConfigRepository

public interface DebugPanelModule {

	public companion object {

		/**
		 * JvmStatic lets Java call these as static methods of DebugPanelModule.
		 */
		@JvmStatic
		public fun provideDebugPanelConfig(
			configRepo: ConfigStateStore,
			debugConfigRepo: DebugConfigRepository,
			debugPanelUrls: HostConfigSource,
			debugPanelAppInfo: ConfigListSource,
		): ConfigStore {
			// The DebugConfigRepository is handed over under the name debugMenuRepo.
			return DebugPanelStore(
				configRepo = configRepo,
				debugMenuRepo = debugConfigRepo,
				debugPanelUrls = debugPanelUrls,
				debugPanelAppInfo = debugPanelAppInfo,
			)
		}

		@JvmStatic
		public fun provideDebugPanelAppInfo(
			appEnvironmentRepository: AppEnvironmentRepository,
		): ConfigListSource {
			return DebugAppInfo(
				appEnvironmentRepository = appEnvironmentRepository,
			)
		}

		@JvmStatic
		public fun provideDebugPanelUrls(
			hostKeeper: HostKeeper,
			debugConfigRepo: DebugConfigRepository,
		): HostConfigSource {
			return DebugPanelUrls(
				hostKeeper = hostKeeper,
				debugMenuRepo = debugConfigRepo,
			)
		}
	}
}
