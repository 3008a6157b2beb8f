/*
 * Loads the background music list once per call. The view model passes its LiveData to the nested
 * MusicModel, whose request posts an empty parameter map and sets the answer on success.
 */
package com.almevel.res.wk.musiclist;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.MusicBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The background music the server offers (musicList). */
public class WKMusicListViewModel extends BaseViewModel<WKMusicListViewModel.MusicModel, Object> {

    private final MutableLiveData<ArrayList<MusicBean>> musicList = new MutableLiveData<>();

    public WKMusicListViewModel() {
        super(MusicModel.class);
    }

    public MutableLiveData<ArrayList<MusicBean>> getMusicList() {
        return musicList;
    }

    public void loadMusicList() {
        model.loadMusicList(musicList);
    }

    /**
     * Nested model whose class is handed to BaseViewModel in the constructor; its loadMusicList is
     * package-private.
     */
    public static class MusicModel extends BaseModel {

        void loadMusicList(MutableLiveData<ArrayList<MusicBean>> result) {
            addDisposable(HttpClient.post(HttpApiConst.BASE_RES_GETBACKGROUNDMUSIC_URL).baseUrl(PropertiesUtil.interfaces)
                    .params(new HashMap<>())
                    .execute(new BaseBallBack<List<MusicBean>>() {
                        @Override
                        public void onSuccess2000(List<MusicBean> music) {
                            // A null answer becomes an empty list, and the List is copied into an
                            // ArrayList to fit the LiveData's type, so observers never get null
                            // from a success.
                            result.setValue(music == null ? new ArrayList<>() : new ArrayList<>(music));
                        }
                    }));
        }
    }
}
