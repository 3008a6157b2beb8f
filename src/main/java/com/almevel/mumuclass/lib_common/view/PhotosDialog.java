/*
 * Shows a list of images in a full-screen dialog with a swipeable pager. Every constructor turns
 * its input into ImageData entries, each holding either a remote url or a local path in bigUri,
 * and then builds the dialog and pager through one of the init methods. showPhotos must run after
 * construction: it hands the list size and start page to the pager and shows the dialog, and from
 * then on the pager asks the OnGetView callback to build each page. Pages with a url load through
 * Glide and can offer rotation and a save button that downloads the url into the cache folder;
 * local pages load straight from the file.
 */
package com.almevel.mumuclass.lib_common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import uk.co.senab.photoview.PhotoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.mumuclass.lib_common.R;
import com.almevel.mumuclass.AppApplication;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.util.ToastUtil;
import com.almevel.base.util.Utils;
import com.zhaojin.myviews.TagViewPagerPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of images. Each page shows either a local file (bigUri) or a remote image
 * (url). Only remote pages get a save button, which downloads the url into
 * AppApplication.CACHEPATH.
 */
public class PhotosDialog {

    /**
     * Context the dialog was built with; the Glide failure toast uses it rather than the page
     * container's context.
     */
    private Context context;

    /**白色背景布局**/
    public static final int WHITE=0;
    /**黑色背景布局**/
    public static final int BLACK=1;

    private Dialog dialog;

    /**
     * Called from the dialog's own dismiss callback, so it fires however the dialog closes,
     * including a tap on an image and dismissPhotos.
     */
    private OndismissListener listener;

    public void setOndismissListener(OndismissListener listener){
        this.listener=listener;
    }

    /**
     * Page last reported by the pager's selection callback or passed to showPhotos; saveBitmap
     * uses it as the view id to find the shown PhotoView.
     */
    private  int currentPositon;//当前图片位置

    /**
     * Read only for remote pages, when getView decides whether the save button is shown; local
     * pages hide it regardless.
     */
    private boolean isSave;//是否可保存
    private boolean SelectVisible;//是否显示选择框


    private List<ImageData> imageList;

    /**
     * Goes through the init that sets isSave to true, so remote pages show a save button, while
     * SelectVisible keeps its default false.
     */
    public PhotosDialog(Context context, List<ImageData> imageList, int theme) {
        this.init(context, imageList,theme);
    }

    /**可指定是否可保存、是否显示选择框，使用黑色背景**/
    public PhotosDialog(Context context, boolean isSave,boolean SelectVisible, List<ImageData> imageList) {
        this( context,  isSave, SelectVisible, imageList, BLACK);
    }

    /**
     * A file path that is non-empty and starts with http becomes a remote url; anything else,
     * including an empty or null path, goes into bigUri. A null path then reaches getView with
     * both fields empty, falls into the Glide branch and shows the load-failed toast.
     */
    public PhotosDialog(Activity activity, List<UploadResInfo> list) {
        List<ImageData> imageDataList = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            ImageData imageData = new ImageData();
            if (!TextUtils.isEmpty(list.get(i).getFilePath())&&list.get(i).getFilePath().startsWith("http")){
                imageData.setUrl(list.get(i).getFilePath());
            }else {
                imageData.setBigUri(list.get(i).getFilePath());
            }
            imageDataList.add(imageData);
        }
        this.init(activity, imageDataList, BLACK);
    }

    /**
     * Wraps one url as a one-page list, so 0 is the only valid start page for showPhotos.
     */
    public PhotosDialog(Context context, String url) {
        List<ImageData> imageDataList = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setUrl(url);
        imageDataList.add(imageData);
        this.init(context, imageDataList, BLACK);
    }

    /**
     * Any string starting with http, https included, is taken as a remote url and every other
     * string as a local path. Entries must be non-null, because startsWith is called on each one.
     */
    public PhotosDialog(Context context, List<String> imgList) {
        List<ImageData> imageDataList = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(imgList); i++) {
            ImageData imageData = new ImageData();
            if (imgList.get(i).startsWith("http")||imgList.get(i).startsWith("https")){
                imageData.setUrl(imgList.get(i));
            }else {
                imageData.setBigUri(imgList.get(i));
            }
            imageDataList.add(imageData);
        }
        this.init(context, imageDataList, BLACK);
    }

    /**
     * 输入context与图片list  初始化对话框
     * @param context
     * @param isSave 是否显示保存按钮
     * @param albumList  照片集合
     * @param theme 主题样式
     * **/
    public PhotosDialog(Context context,boolean isSave, boolean selectVisible, List<ImageData> albumList, int theme) {
        // Unlike the other constructors, this one keeps the caller's isSave and selectVisible
        // values.
        this.init(context,isSave,selectVisible, albumList, theme);
    }

    /**
     * 输入context与图片list  初始化对话框
     * @param context
     * @param imageList  照片集合
     * @param theme 主题样式
     * **/
    private void init(Context context, boolean isSave, boolean selectVisible, List<ImageData> imageList, int theme) {
        this.context=context;
        this.SelectVisible=selectVisible;
        this.isSave=isSave;
        // theme is compared only with BLACK, so any value other than 1, not just WHITE, picks the
        // white style.
        if (theme==BLACK){
            dialog = new Dialog(context,R.style.blackDialog);
        }else {
            dialog = new Dialog(context,R.style.whiteDialog);
        }
        View view = View.inflate(context, R.layout.layout_common_pop_showphotos, null);
        dialog.setContentView(view);
        // listener is read when the dialog closes, not now, so setOndismissListener may be called
        // after construction.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener!=null)listener.onDismiss();
            }
        });
        this.imageList=imageList;
        // The list is assigned before the pager is wired up, because the page callback reads this
        // field whenever a page is built.
        initPagerView( view);
    }
    /**显示对话框并定位到第几张**/

    public void showPhotos(int currentItem){
        // The pager gets its page count here, not in init, so no page exists until this runs;
        // currentItem should lie between 0 and size-1.
        this.currentPositon=currentItem;
        myViewPager.setAdapter(imageList.size(), currentItem);
        dialog.show();
    }
    public int getCurrentItem(){
        return currentPositon;
    }

    /**传入若干个图片地址**/
    private void init(Context context, List<ImageData> imageList, int theme) {

        this.context=context;
        // This path always enables saving; SelectVisible keeps its default false.
        this.isSave=true;
        if (theme==BLACK){
            dialog = new Dialog(context,R.style.blackDialog);
        }else {
            dialog = new Dialog(context,R.style.whiteDialog);
        }
        View view = View.inflate(context, R.layout.layout_common_pop_showphotos, null);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener!=null)listener.onDismiss();
            }
        });
        this.imageList=imageList;
        initPagerView( view);
    }

    /**关闭*/
    public void dismissPhotos(){
        // The dismiss also triggers the OnDismissListener set in init, which forwards to listener.
        if (dialog!=null) this.dialog.dismiss();
    }

    private TagViewPagerPhotos myViewPager;
    private void initPagerView(final View view) {
        myViewPager= (TagViewPagerPhotos) view.findViewById(R.id.showPhotos_viewpager);
        myViewPager.setAutoNext(false, 0);
        int margin=4;
        myViewPager.init(R.drawable.shape_photo_tag_select,R.drawable.shape_photo_tag_nomal,14,margin,2,100);
        myViewPager.setOnGetView(new TagViewPagerPhotos.OnGetView() {
            @Override
            public View getView(ViewGroup container, final int position) {
                View psitionView;
                psitionView = View.inflate(container.getContext(), R.layout.layout_photodialog_page, null);
                psitionView.setTag(0);
                final PhotoView photoIv = (PhotoView) psitionView.findViewById(R.id.photo_iv);
                ImageView saveImg= (ImageView) psitionView.findViewById(R.id.save_img);
                ImageView rotateImg= (ImageView) psitionView.findViewById(R.id.rotate_img);
                LinearLayout btnLayout= (LinearLayout) psitionView.findViewById(R.id.btn_parrent);
                photoIv.setOnClickListener(mlistener);
                // Using the page position as the view id lets saveBitmap find the current page
                // with findViewById(currentPositon); ids run from 0 to size-1.
                photoIv.setId(position);
                final ProgressBar progressBar = (ProgressBar) psitionView.findViewById(R.id.progress_bar);
                // The callback adds the page to the container itself before returning it.
                container.addView(psitionView);
                // A page counts as local only when url is empty and bigUri is set; every other
                // case, including both empty, goes to the Glide branch, where an empty url fails
                // and shows the load-failed toast.
                if (TextUtils.isEmpty(imageList.get(position).getUrl())&&!TextUtils.isEmpty(imageList.get(position).getBigUri())){
                    ImageLoader.loadUrlAsBitmap(new File(imageList.get(position).getBigUri()), photoIv, Utils.getActivity(container));
                    progressBar.setVisibility(View.GONE);
                    saveImg.setVisibility(View.GONE);
                }else {
                    // The save button's visibility is set now, but it gets its SaveListener only
                    // in onResourceReady, after the image has loaded.
                    saveImg.setVisibility(isSave ? View.VISIBLE : View.GONE);
                    Glide.with(container.getContext()).load(imageList.get(position).getUrl())
                            .override(1080,1920).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on and hand the failure to the target
                            // as it normally would.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // The button row is shown only after a successful remote load; local
                            // pages never change its visibility here.
                            btnLayout.setVisibility(View.VISIBLE);
                            saveImg.setOnClickListener(new SaveListener(imageList.get(position).getUrl()));
                            return false;
                        }
                    }).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoIv);
                    rotateImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pivot is set to the centre so the image turns in place rather
                            // than around its top-left corner.
                            photoIv.setPivotX(photoIv.getWidth()/2);
                            photoIv.setPivotY(photoIv.getHeight()/2);
                            // The tag was set to 0 when the page was built and is never changed,
                            // so each tap turns the image a further 90 degrees.
                            photoIv.setRotationBy((int) psitionView.getTag()+90);
                        }
                    });
                }
                return psitionView;
            }
        });
        myViewPager.setOnSelectedListoner(new TagViewPagerPhotos.OnSelectedListoner() {
            @Override
            public void onSelected(int pager) {
                // Keeps currentPositon in step with swipes so getCurrentItem reports the page on
                // screen.
                currentPositon=pager;
            }
        });
    }

    /**点击图片监听*/
    View.OnClickListener mlistener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping a photo closes the whole dialog, which in turn notifies listener through the
            // dismiss callback.
            dialog.dismiss();
        }
    };

    /**
     * Bound to one page's url when that page finishes loading; each click starts a new download of
     * that url into AppApplication.CACHEPATH.
     */
    public class SaveListener implements View.OnClickListener{
        private String url;



        public SaveListener(String url) {
            this.url=url;
        }

        @Override
        public void onClick(View v) {
            // The file name is the text after the last slash, so a url ending in /img/a.jpg saves
            // as a.jpg; a url with no slash keeps its whole text because lastIndexOf returns -1
            // and substring starts at 0.
            final String name=url.substring(url.lastIndexOf("/")+1);
            File file=new File(AppApplication.CACHEPATH,name);
            // Only completed and error report back, each with a long toast; the other callbacks
            // have empty bodies.
            FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    ToastUtil.showLong("图像保存至sd卡/sundata/"+name);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    ToastUtil.showLong("图像保存失败");

                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            }).start()
        ;
        }
    }

    /**
     * Implemented by callers who need to know when the dialog closes, however it was closed.
     */
    public interface OndismissListener{
        public void onDismiss();
    }

    /**
     * Finds the shown page's PhotoView by the id getView gave it and reads its bitmap; the cast
     * requires that the drawable is a BitmapDrawable.
     */
    private void saveBitmap(){
        PhotoView photoView= (PhotoView) myViewPager.findViewById(currentPositon);
        BitmapDrawable drawable= (BitmapDrawable) photoView.getDrawable();
        drawable.getBitmap();
    }
}
