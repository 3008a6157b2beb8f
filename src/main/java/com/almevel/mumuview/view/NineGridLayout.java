/*
 * Lays out image cells as absolutely positioned children, each placed with layout() rather than
 * through onLayout. setUrlList stores the URLs. onLayout records the width, and on the first pass
 * or after a width restore, refreshLayout posts layoutImages. That method clears the children,
 * rebuilds the cells, delete icons and a "+N" overlay, then sets the height. Subclasses load
 * pictures through displayImage and may narrow a lone image through setSingleImageSize, which
 * saves the old width for the next multi-image pass to restore.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import com.almevel.comm.util.ScreenUtil;

public abstract class NineGridLayout extends ViewGroup {

	private static final int MAX_SHOWN_COUNT = 9;// 最多显示图片的个数

	/**
	 * Shared by all instances; init lowers it to 20 on non-pad devices, and that value stays for
	 * every later instance.
	 */
	private static int itemDpSize = 30;

	private static final float DEFAULT_SPACING = 3f;
	private float spacing = DEFAULT_SPACING;

	private boolean showAll = false;
	private boolean firstLayout = true;

	private ArrayList<String> urls = new ArrayList<>();
	public Context context;

	/**
	 * Size last passed to setSingleImageSize; width places the lone image's delete icon in
	 * layoutImages.
	 */
	private int width, height;
	
	/**
	 * Cell side in pixels, set by onLayout and again by addImageItem; updateHeight and the
	 * single-image height read it.
	 */
	private int itemSize;
	private int columnCount;// 列数
	private int rowCount;// 行数

	private DeleteListener deleteListener;
	private int layoutWidth;

	private int deleteIconWidth;

	private int deleteIconHeight ;

	private boolean deletable;

	private boolean singleSized;// 单图时是否改过布局宽度
	private int gridWidthParam;// 单图前的布局宽度参数
	/**
	 * Set once the saved width is put back, so the next onLayout rebuilds with that width.
	 */
	private boolean widthRestored;

	public interface DeleteListener {

		void onDelete(int position);
	}

	public NineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
		spacing = ta.getDimension(R.styleable.NineGridLayout_sapcing, DEFAULT_SPACING);
		ta.recycle();
		init(context);
	}

	public NineGridLayout(Context context) {
		super(context);
		init(context);
	}

	public abstract void displayImage(RatioImageView imageView, String url);

	/**
	 * 单张图片情况下的展示
	 */
	public abstract boolean loadSingleImage(RatioImageView imageView, String url, int width);

	public abstract void onImageClick(int position, String url, ArrayList<String> urls);


	/**
	 * A click reports the captured position, removes that URL and posts a rebuild, which recreates
	 * every icon with its new position.
	 */
	private ImageView createDeleteIcon(final int position) {
		ImageView img = new ImageView(context);
		img.setImageResource(R.drawable.icon_delete_img);
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (deleteListener != null) {
					deleteListener.onDelete(position);
				}
				urls.remove(position);
				refreshLayout();
			}
		});
		return img;
	}

	/**
	 * 创建imageview设置点击事件
	 */
	private RatioImageView createImageView(final int position, final String url) {
		RatioImageView imageView = new RatioImageView(context);
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onImageClick(position, url,urls);
			}
		});
		return imageView;
	}

	/**
	 * 根据图片的个数设置列数
	 */
	private int getColumnCount() {

		// Two or four images use two columns and any other count uses three; pads always use
		// three.
		int columnCount = 3;
		if (StringUtils.getListSize(urls) == 2) {
			columnCount = 2;
		} else if (StringUtils.getListSize(urls) == 4) {
			columnCount = 2;
		} else {
			columnCount = 3;
		}

		if (StringUtils.isPad(getContext())) {
			columnCount = 3;
		}
		return columnCount;
	}

	/**
	 * 获取图片在当前网格中的行列，在第几行，第几列
	 */
	private int[] getRowColumn(int position) {
		int[] rc = new int[2];
		// Searches the rowCount by columnCount grid set by computeGridSize. For example, position
		// 4 with three columns gives row 1, column 1. A position outside the grid yields {0, 0}.
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				if (columnCount * i + j == position) {
					rc[0] = i;
					rc[1] = j;
					return rc;
				}
			}
		}
		return rc;
	}

	/**
	 * 设置图片的显示一行多少张图片或多少行的规则
	 */
	private void computeGridSize(int count) {
		if (count <= 3) {// 一行三列
			rowCount = 1;
			columnCount = count;
		} else if (count <= 6) {
			rowCount = 2;
			columnCount = 3;
			if (count == 4) {// 如果图片个数为4张，只分2列
				columnCount = 2;
			}
		} else {// 一行三列
			columnCount = 3;
			if (showAll) {
				// Ceiling division: 10 images give 3 rows plus 1 for the remainder, 4 in all.
				rowCount = count / columnCount;
				if (count % columnCount > 0) {
					rowCount += 1;
				}
			} else {
				// Without show-all the grid is capped at three rows, that is, nine cells.
				rowCount = 3;
			}
		}
	}

	/**
	 * 计算文字高
	 */
	private int measureTextHeight(float textSize) {
		Paint p = new Paint();
		p.setTextSize(textSize);
		FontMetrics fm = p.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	private int getListSize(List<String> list) {
		return list == null || list.size() == 0 ? 0 : list.size();
	}

	private void init(Context context) {
		this.context = context;
		// urls is still empty at construction, so a new grid starts hidden until setUrlList shows
		// it.
		if (getListSize(urls) == 0) {
			setVisibility(View.GONE);
		}
		if (!StringUtils.isPad(this.context)) {
			itemDpSize = 20;
		}
		deleteIconHeight = ScreenUtil.dp2px(this.context, itemDpSize);
		deleteIconWidth = ScreenUtil.dp2px(this.context, itemDpSize);
	}

	/**
	 * 逻辑处理显示的每一个item
	 */
	private void addImageItem(RatioImageView iv, int position, String url, boolean showNumText) {
		int columnCount = getColumnCount();
		// Cells share the width left after the gaps: 300 px, 3 columns and 3 px spacing give (300
		// - 6) / 3 = 98.
		int w = (int) ((layoutWidth - spacing * (columnCount - 1)) / columnCount);
		this.itemSize = w;
		int[] rc = getRowColumn(position);

		// With 98 px cells and 3 px spacing, row 1, column 1 spans from 101, 101 to 199, 199.
		int l = (int) ((w + spacing) * rc[1]);
		int t = (int) ((w + spacing) * rc[0]);
		int r = l + w;
		int b = t + w;

		iv.layout(l, t, r, b);
		addView(iv);

		if(deletable) {
			ImageView img = createDeleteIcon(position);
			int pd =10;
			int xl = 0;
			// The icon sits 10 px inside the cell's top-right corner; in the last column it moves
			// left by one more spacing.
			if((position+1)% columnCount ==0) {
				 xl = (int) (r - deleteIconWidth - pd - spacing);
			} else {
				xl = r - deleteIconWidth - pd;
			}
			int xt = t + pd;
			img.layout(xl, xt, xl + deleteIconWidth, xt + deleteIconHeight);
			addView(img);
		}

		if (showNumText) {
			// The overlay counts the images beyond nine, so 12 URLs show "+3" over the ninth cell.
			int num = getListSize(urls) - MAX_SHOWN_COUNT;
			if (num > 0) {
				TextView tv = new TextView(context);
				tv.setText("+" + String.valueOf(num));
				tv.setTextColor(Color.WHITE);
				// Top padding pushes the text down by half the cell minus one measured line
				// height.
				tv.setPadding(0, w/2 - measureTextHeight(30), 0, 0);
				tv.setTextSize(30);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundColor(Color.BLACK);
				tv.getBackground().setAlpha(120);
				tv.layout(l, t, r, b);
				addView(tv);
			}
		}
		displayImage(iv, url);
	}

	/**
	 * 更新布局的高度
	 */
	private void updateHeight() {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// For example, 98 px cells in 3 rows with 3 px spacing give 98 * 3 + 3 * 2 = 300.
		layoutParams.height = (int) (itemSize * rowCount + spacing * (rowCount - 1));
		setLayoutParams(layoutParams);
	}

	/**
	 * 重新布局
	 */
	private void layoutImages() {
		// Children are rebuilt from scratch on every pass, so icons and overlays do not pile up.
		removeAllViews();

		int len = getListSize(urls);
		if (len > 0) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
		if (len == 1) {// 处理一张图显示
			String url = urls.get(0);
			final RatioImageView iv = createImageView(0, url);
			//重置
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// A lone image starts as one cell square; loadSingleImage can resize it through
			// setSingleImageSize.
			layoutParams.height = itemSize;
			setLayoutParams(layoutParams);
			iv.layout(0, 0, this.itemSize, this.itemSize);
			// True places the image as an ordinary grid cell. False keeps the size the subclass
			// set and adds the delete icon near the right edge of width.
			if (loadSingleImage(iv, url, layoutWidth)) {
				addImageItem(iv, 0, url, false);
			} else {
				addView(iv);
				if(deletable) {
					ImageView img = createDeleteIcon(0);
					img.layout(width- deleteIconWidth -10, 10, width - 10, deleteIconHeight + 10);
					addView(img);
				}
			}
		} else {
			// After a lone image changed the width, this pass only puts the saved width back and
			// stops. The onLayout that follows sees widthRestored and posts another rebuild.
			if (singleSized) {
				// 恢复单图前的宽度，待新的宽度布局后再排列
				ViewGroup.LayoutParams gridParams = getLayoutParams();
				gridParams.width = gridWidthParam;
				setLayoutParams(gridParams);
				singleSized = false;
				widthRestored = true;
				return;
			}
			computeGridSize(len);
			for (int i = 0; i < len; i++) {
				String url = urls.get(i);
				if (!showAll) {
					if (i < 8) {//多于九图则显示前8图
						final RatioImageView iv = createImageView(i, url);
						addImageItem(iv, i, url, false);
					} else if (len > MAX_SHOWN_COUNT) {

						// With more than nine images, the ninth slot gets the "+N" overlay and the
						// loop ends.
						final RatioImageView iv = createImageView(i, url);
						addImageItem(iv, i, url, true);
						break;
					} else {
						final RatioImageView iv = createImageView(i, url);
						addImageItem(iv, i, url, false);
					}
				} else {
					final RatioImageView iv = createImageView(i, url);
					addImageItem(iv, i, url, false);
				}
			}
			updateHeight();
		}
	}

	/**
	 * 布局宽度减去间隔后除以列数得到每张图片的宽度，首次布局时调用refreshLayout()重新布局
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only sizes are recorded here; children were placed by layout() calls in layoutImages.
		layoutWidth = (r - l);
		int columnCount = getColumnCount();
		itemSize = (int) ((layoutWidth - spacing * (columnCount - 1)) / columnCount);

		// Later passes do not rebuild, so content changes come through setUrlList or a delete
		// click.
		if (firstLayout || widthRestored) {
			refreshLayout();
			firstLayout = false;
			widthRestored = false;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 通过post重新刷新布局
	 */
	public void refreshLayout() {
		// Posting defers the rebuild to the view's message queue, outside the onLayout call that
		// may trigger it. TimerTask serves only as a Runnable.
		post(new TimerTask() {
			@Override
			public void run() {
				layoutImages();
			}
		});
	}

	/**
	 * 设置是否显示删除按钮
	 *
	 * @param candelete 是否可以删除图片
	 */
	public void setCandelete(boolean candelete){
		this.deletable = candelete;
	}

	/**
	 * 设置删除图片的事件监听
	 */
	public void setDeleteImgListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	/**
	 * 设置是否显示全部图片
	 *
	 * @param show 是否显示全部图片
	 */
	public void setIsShowAll(boolean show) {
		this.showAll = show;
	}

	/**
	 * 设置图片之间的间隔大小
	 */
	public void setSpacing(float pxValue) {
		spacing = pxValue;
	}

	/**
	 * 设置单张图高宽
	 */
	public void setSingleImageSize(final RatioImageView iv, final int width, int height) {
		iv.setLayoutParams(new LayoutParams(width, height));
		iv.layout(0, 0, width, height);
		this.width = width;
		this.height =height;
		//重置
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// The grid width is saved only once, so repeated single images keep the original value to
		// restore.
		if (!singleSized) {
			gridWidthParam = layoutParams.width;
			singleSized = true;
		}
		layoutParams.width = width;
		layoutParams.height = height;
		setLayoutParams(layoutParams);
		if(deletable) {
			ImageView img = createDeleteIcon(0);
			img.layout(width- deleteIconWidth -10, 10, width - 10, deleteIconHeight + 10);
			addView(img);
		}
	}

	/**
	 * 设置网格要显示的图片的url地址集合
	 */
	public void setUrlList(List<String> urlList) {


		// An empty or null list only hides the view; the previous URLs stay in urls.
		if (getListSize(urlList) == 0) {
			setVisibility(View.GONE);
			return ;
		} else {
			setVisibility(View.VISIBLE);
		}

		urls.clear();
		urls.addAll(urlList);
		// Before the first layout no refresh is posted, since onLayout posts one once the width is
		// known.
		if (!firstLayout) {
			refreshLayout();
		}
	}
}
