/*
 * Wires the identification subsystem from sibling dependency modules: most provide methods just
 * forward to one of them, while the rest build the CIS client chain. A CisService is a Retrofit
 * proxy over the shared OkHttp client, with its base URL from provideCisUrl and its bodies passing
 * through this module's ConverterFactory before Gson. CisServiceWrapper wraps that proxy,
 * CisSyncTaskFactory and ProcessorFactory build on the wrapper supplier, the shared MergeHelper
 * and the identity DAO, and IdentificationManager sits on top. Longer-lived objects sit in
 * SingletonProvider fields whose create() reads the other provide methods only when it runs, so
 * field order does not matter.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.consents.manager.ConsentsManager;
import com.oblera.pulse.tracker.internal.consents.manager.ConsentsManagerDiModule;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClientDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IdentificationDiModule {
    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final ThreadsDiModule threadsDiModule;
    final RepositoryDiModule repositoryDiModule;
    final ConfigurationDiModule configurationDiModule;
    final IdentityClientDiModule identityClientDiModule;
    final NetworkDiModule networkDiModule;
    final ConsentsManagerDiModule consentsManagerDiModule;

    public IdentificationDiModule(
            final PulseEnvironmentDiModule pulseEnvironmentDiModule,
            final ThreadsDiModule threadsDiModule,
            final RepositoryDiModule repositoryDiModule,
            final ConfigurationDiModule configurationDiModule,
            final IdentityClientDiModule identityClientDiModule,
            final NetworkDiModule networkDiModule,
            final ConsentsManagerDiModule consentsManagerDiModule
    ) {
        this.threadsDiModule = threadsDiModule;
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.configurationDiModule = configurationDiModule;
        this.identityClientDiModule = identityClientDiModule;
        this.networkDiModule = networkDiModule;
        this.consentsManagerDiModule = consentsManagerDiModule;
    }

    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    HandlerWrapper provideBusinessThreadHandler() {
        return threadsDiModule.provideBusinessThreadHandler();
    }

    ConfigurationManager provideConfigurationManager() {
        return configurationDiModule.provideConfigurationManager();
    }

    OkHttpClient provideOkHttpClient() {
        return networkDiModule.provideOkHttpClient();
    }

    GsonConverterFactory provideGsonConverterFactory() {
        return networkDiModule.provideGsonConverterFactory();
    }

    ConfigurationDao provideConfigurationDao() {
        return repositoryDiModule.provideConfigurationDao();
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    IdentityClient provideIdentityClient() {
        return identityClientDiModule.provideIdentityClient();
    }

    NetworkTaskManager provideNetworkTaskManager() {
        return networkDiModule.provideNetworkTaskManager();
    }

    /**
     * Resolves the CIS base URL in priority order: the environment's "cis_url" option whenever it
     * is non-null, then the stored Configuration's cis if TextUtils.isEmpty does not reject it,
     * otherwise "". The option must be a String or null, since any other type fails the cast. For
     * example, with no option set and a stored cis of "", the result is "".
     */
    String provideCisUrl() {
        final String cisUrlFromEnvironment = (String) providePulseEnvironment().getConfigurationOption("cis_url");
        if (cisUrlFromEnvironment != null) {
            return cisUrlFromEnvironment;
        }
        // The DAO is queried on every call, so a Configuration inserted later changes what later
        // calls return, as long as the environment option stays null.
        final Configuration configuration = provideConfigurationDao().get();
        return configuration != null && !TextUtils.isEmpty(configuration.cis) ? configuration.cis : "";
    }

    final Provider<CisIdentityDataManager> identityDataDataManagerProvider = new SingletonProvider<CisIdentityDataManager>() {
        @Override
        protected CisIdentityDataManager create() {
            return new CisIdentityDataManager(providePulseEnvironment(), provideConsentsManager());
        }
    };

    CisIdentityDataManager provideIdentityDataDataManager() {
        return identityDataDataManagerProvider.get();
    }

    ConsentsManager provideConsentsManager() {
        return consentsManagerDiModule.provideConsentsManager();
    }

    /**
     * Building the converter factory also requests the CisIdentityDataManager from
     * identityDataDataManagerProvider.
     */
    final Provider<ConverterFactory> converterFactoryProvider = new SingletonProvider<ConverterFactory>() {
        @Override
        protected ConverterFactory create() {
            return new ConverterFactory(provideIdentityDataDataManager());
        }
    };

    ConverterFactory provideConverterFactory() {
        return converterFactoryProvider.get();
    }

    /**
     * This is not held in a provider: each call builds a new Retrofit instance and proxy and reads
     * provideCisUrl again. Retrofit asks converter factories in the order they were added, so
     * ConverterFactory gets the first chance at each type and Gson handles the types it declines.
     */
    CisService provideCisService() {
        return new Retrofit.Builder()
                .client(provideOkHttpClient())
                .baseUrl(provideCisUrl())
                .addConverterFactory(provideConverterFactory())
                .addConverterFactory(provideGsonConverterFactory())
                .build()
                .create(CisService.class);
    }

    /**
     * This is also rebuilt on every call, so it wraps a freshly built CisService.
     */
    CisServiceWrapper provideCisServiceWrapper() {
        return new CisServiceWrapper(provideCisService());
    }

    final Provider<MergeHelper> mergeHelperProvider = new SingletonProvider<MergeHelper>() {
        @Override
        protected MergeHelper create() {
            return new MergeHelper();
        }
    };

    MergeHelper provideMergeHelper() {
        return mergeHelperProvider.get();
    }

    final Provider<CisSyncTaskFactory> cisSyncTaskFactoryProvider = new SingletonProvider<CisSyncTaskFactory>() {
        @Override
        protected CisSyncTaskFactory create() {
            // The wrapper goes in as a method reference, not an instance, so a wrapper, and with
            // it the CIS URL, is obtained each time the factory invokes that reference rather than
            // once here.
            return new CisSyncTaskFactory(
                    provideMergeHelper(),
                    provideNetworkTaskManager(),
                    IdentificationDiModule.this::provideCisServiceWrapper
            );
        }
    };

    CisSyncTaskFactory provideNetworkTaskFactory() {
        return cisSyncTaskFactoryProvider.get();
    }

    final Provider<ProcessorFactory> processorFactoryProvider = new SingletonProvider<ProcessorFactory>() {
        @Override
        protected ProcessorFactory create() {
            // This shares the MergeHelper from mergeHelperProvider with the sync task factory, and
            // it goes through provideNetworkTaskFactory, so requesting the processor factory also
            // requests CisSyncTaskFactory.
            return new ProcessorFactory(
                    provideIdentityDao(),
                    IdentificationDiModule.this.provideMergeHelper(),
                    provideNetworkTaskFactory()
            );
        }
    };

    ProcessorFactory provideProcessorFactory() {
        return processorFactoryProvider.get();
    }

    final Provider<SourceFactory> sourceFactoryProvider = new SingletonProvider<SourceFactory>() {
        @Override
        protected SourceFactory create() {
            return new SourceFactory(
                    provideBusinessThreadHandler(),
                    provideIdentityDao(),
                    provideIdentityClient()
            );
        }
    };

    SourceFactory provideSourceFactory() {
        return sourceFactoryProvider.get();
    }

    final Provider<IdentificationManager> identificationManagerProvider = new SingletonProvider<IdentificationManager>() {
        @Override
        protected IdentificationManager create() {
            // provideCisUrl is passed as a method reference, so the manager can look the URL up
            // again each time it needs it instead of holding one value; the other arguments are
            // passed as instances.
            return new IdentificationManager(
                    provideConfigurationManager(),
                    IdentificationDiModule.this::provideCisUrl,
                    IdentificationDiModule.this.provideProcessorFactory(),
                    provideSourceFactory()
            );
        }
    };

    /**
     * This is the only public provide method in the module, and it is the entry point other
     * packages use to reach identification.
     */
    public IdentificationManager provideIdentificationManager() {
        return identificationManagerProvider.get();
    }
}
