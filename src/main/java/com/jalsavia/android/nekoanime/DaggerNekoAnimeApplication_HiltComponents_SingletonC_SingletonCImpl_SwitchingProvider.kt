/*
 * Builds each application-wide object on demand, choosing which one by the id it was constructed
 * with. It fetches dependencies through the cached providers on SingletonCImpl and casts them from
 * Any to their real types. As a result, one database, DAO, HTTP client, video source, data store
 * and repository are each shared by every object that needs them.
 */
package com.jalsavia.android.nekoanime

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.room.Room


import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.AnimeDataValidator
import com.jalsavia.android.nekoanime.data.AnimeSourceOfTruth
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.datastore.UserDataSerializer
import com.jalsavia.android.nekoanime.data.datastore.UserDataSource
import com.jalsavia.android.nekoanime.data.db.AnimeDatabase
import com.jalsavia.android.nekoanime.data.db.dao.AnimeDao
import com.jalsavia.android.nekoanime.data.di.`DataModule$animeDataValidator$1`
import com.jalsavia.android.nekoanime.data.network.AnimeDataSource
import com.jalsavia.android.nekoanime.data.network.NetworkDataFetcher
import com.jalsavia.android.nekoanime.data.network.YhdmzzVideoSource
import com.jalsavia.android.nekoanime.data.network.YinghuacdVideoSource
import com.jalsavia.android.nekoanime.data.network.di.`NetworkModule$videoDataSource$1`
import com.jalsavia.android.nekoanime.data.network.util.ErrorHandlerInterceptor
import com.jalsavia.android.nekoanime.domain.GetFollowedAnimeUseCase
import com.jalsavia.android.nekoanime.util.NekoAnimeUpdater

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`
    constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val id: Int
) : Provider<Any> {
  // Each id selects one singleton binding; the matching provider field lives in SingletonCImpl.
  override fun `get`(): Any {
    // A field paired with the wrong id fails at a cast with ClassCastException. For example,
    // giving animeDaoProvider id 3 would hand an AnimeDatabase to the branch for id 1, which
    // expects an AnimeDao.
    return when (id) {
      0 -> {
        // The repository gets its own AnimeDataSource built around the shared OkHttpClient rather
        // than a cached one. NetworkDataFetcher (id 5) builds another, so the two hold separate
        // AnimeDataSource instances over the same client.
        AnimeRepository(singletonCImpl.animeSourceOfTruthProvider.get() as AnimeSourceOfTruth,
            singletonCImpl.animeDataValidatorProvider.get() as AnimeDataValidator,
            singletonCImpl.networkDataFetcherProvider.get() as NetworkDataFetcher,
        AnimeDataSource(singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
            singletonCImpl.videoDataSourceProvider.get() as `NetworkModule$videoDataSource$1`)
      }
      1 -> {
        AnimeSourceOfTruth(singletonCImpl.animeDaoProvider.get() as AnimeDao)
      }
      2 -> {
        (singletonCImpl.animeDatabaseProvider.get() as AnimeDatabase).animeDao()
      }
      3 -> {
        // Opens the Room database named anime-database with the application context, and sets no
        // migrations or other options on the builder.
        Room.databaseBuilder(
            singletonCImpl.applicationContextModule.applicationContext, 
            AnimeDatabase::class.java, "anime-database")
            .build()
      }
      4 -> {
        `DataModule$animeDataValidator$1`()
      }
      5 -> {
        NetworkDataFetcher(AnimeDataSource(singletonCImpl.okHttpClientProvider.get() as
            OkHttpClient), singletonCImpl.videoDataSourceProvider.get() as
            `NetworkModule$videoDataSource$1`)
      }
      6 -> {
        OkHttpClient.Builder().apply{
          // addInterceptor registers ErrorHandlerInterceptor as an application interceptor. It
          // therefore sees every call made through this one client, which the data sources, a
          // video source and the updater all share.
          addInterceptor(ErrorHandlerInterceptor)
        }.build()
      }
      7 -> {
        // The two video sources need different inputs: the first takes the application context,
        // and the second takes the shared HTTP client.
        `NetworkModule$videoDataSource$1`(YhdmzzVideoSource(singletonCImpl.applicationContextModule.applicationContext),
            YinghuacdVideoSource(singletonCImpl.okHttpClientProvider.get() as OkHttpClient))
      }
      8 -> {
        UserDataRepository(singletonCImpl.userDataSourceProvider.get() as UserDataSource)
      }
      9 -> {
        UserDataSource(singletonCImpl.dataStoreProvider.get() as DataStore<*>)
      }
      // The SupervisorJob in the scope below keeps one failing child coroutine from cancelling the
      // data store's whole scope.
      10 -> {
        // File-backed data store with no migrations, running on the IO dispatcher
        DataStoreFactory.create(UserDataSerializer,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
          // dataStoreFile places user_data.json in a datastore folder under the app's files
          // directory. DataStore allows only one active instance per file, and the DoubleCheck on
          // dataStoreProvider keeps it to one per singleton scope.
          singletonCImpl.applicationContextModule.applicationContext.dataStoreFile("user_data.json")
        }
      }
      11 -> {
        GetFollowedAnimeUseCase(singletonCImpl.animeRepositoryProvider.get() as AnimeRepository,
            singletonCImpl.userDataRepositoryProvider.get() as
            UserDataRepository)
      }
      12 -> {
        NekoAnimeUpdater(singletonCImpl.okHttpClientProvider.get() as OkHttpClient,
            singletonCImpl.applicationContextModule.applicationContext)
      }
      else -> throw AssertionError(id)
    }
  }
}
