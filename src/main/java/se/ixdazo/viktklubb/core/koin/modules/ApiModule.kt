/*
 * Koin module that wires the app's network layer: an account Client, the OpenApis service, a
 * RetrofitClient for ShipApi, and the ApiService, Mocks and ApiModelConverter objects built on top
 * of them. Koin resolves every definition lazily on first request, so the named qualifiers used
 * here must match OkHttpClient and Retrofit.Builder definitions registered in another module.
 */
package se.ixdazo.viktklubb.core.koin.modules

import android.content.Context
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.client.ClientConfiguration
import com.oblera.account.webflows.client.RetrofitClient
import com.oblera.account.webflows.client.SessionStorageConfig
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.NullOnEmptyConverterFactory
import se.ixdazo.viktklubb.core.network.OpenApis
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.ToStringConverterFactory
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.utils.Mocks

object ApiModule {

    /**
     * Reads the legacy client id and secret from string resources.
     */
    private fun createSessionStorageConfig(context: Context): SessionStorageConfig {
        val clientId = context.getString(R.string.oblera_account_legacy_client_id)
        val clientSecret = context.getString(R.string.oblera_account_legacy_client_secret)

        return SessionStorageConfig(clientId, clientSecret)
    }

    /**
     * The environment comes from the build variant, while the client id and redirect URI come from
     * string resources.
     */
    private fun createClientConfiguration(context: Context): ClientConfiguration {
        val environment = BuildVariants.identitySdkEnvironment
        val clientId = context.getString(R.string.oblera_account_client_id)
        val redirectUri = context.getString(R.string.oblera_account_redirect_uri)

        return ClientConfiguration(environment, clientId, redirectUri)
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    val get = module {
        // A single Client instance is shared. It uses the same "authorized-api-okhttp-client"
        // OkHttp client as the ShipApi builder below.
        single {
            Client(
                androidContext(),
                createClientConfiguration(androidContext()),
                get(OkHttpClient::class, named("authorized-api-okhttp-client")),
                createSessionStorageConfig(androidContext())
            )
        }

        // Builds OpenApis once from the named builder, against the same base URL as ShipApi.
        single {
            get<Retrofit.Builder>(
                Retrofit.Builder::class,
                named("open-apis-retrofit-builder")
            ).baseUrl(BuildVariants.apiUrl)
                .build()
                .create(OpenApis::class.java)
        }

        // Retrofit tries converter factories in the order they are added.
        // NullOnEmptyConverterFactory therefore sees each body first, and Gson, which accepts any
        // type, must stay last.
        single<RetrofitClient<ShipApi>> {
            RetrofitClient(
                get(),
                ShipApi::class.java,
                Retrofit.Builder()
                    .baseUrl(BuildVariants.apiUrl)
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(ToStringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(get<GsonProvider>().apiGson))
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                    )
                    .client(get(OkHttpClient::class, named("authorized-api-okhttp-client")))
            )
        }

        // A factory, so each injection gets a new ApiService. Its six arguments are resolved by
        // their constructor parameter types.
        factory {
            ApiService(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Mocks is created once, from the app context, the GsonProvider and one more dependency
        // resolved by type.
        single {
            Mocks.get(androidContext(), get(GsonProvider::class), get())
        }

        single {
            ApiModelConverter(get(), get(), get())
        }
    }
}
