/*
 * A LitePal record for a titled entry with an int image value, a sysId and a list of ZhutiContent
 * items; the main constructor and the setters pass title and contentList to
 * Intrinsics.checkNotNullParameter before storing
 * them.
 */
package welvato.qqm.ewqy.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class ZhutiEntity extends LitePalSupport{
	private long id;
	private String title;
	private int image;
	private long sysId;
	/**
	 * The list is held by reference: getContentList returns this same list and setContentList
	 * stores the caller's list as is, so changes made on either side show up here.
	 */
	private List<ZhutiContent> contentList;

	public ZhutiEntity() {
		// Mask 31 sets all five bits, giving id 0, title "", image 0, sysId 0 and a new empty
		// ArrayList.
		this(0L, null, 0, 0L, null, 31, null);
	}

	public ZhutiEntity(long id, String title, int image, long sysId, List<ZhutiContent> contentList) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(contentList, "contentList");
		this.id = id;
		this.title = title;
		this.image = image;
		this.sysId = sysId;
		this.contentList = contentList;
	}

	// 按掩码位使用默认值
	public ZhutiEntity(long id, String title, int image, long sysId, List contentList, int mask, DefaultConstructorMarker marker) {
		// Bit 16 builds a fresh ArrayList on each call, so entities given default lists never
		// share one.
		this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? 0 : image, (mask & 8) != 0 ? 0L : sysId, (mask & 16) != 0 ? new ArrayList() : contentList);
	}

	public final List<ZhutiContent> getContentList() {
		return this.contentList;
	}

	public final long getId() {
		return this.id;
	}

	public final int getImage() {
		return this.image;
	}

	public final long getSysId() {
		return this.sysId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setContentList(List<ZhutiContent> contentList) {
		Intrinsics.checkNotNullParameter(contentList, "<set-?>");
		this.contentList = contentList;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setImage(int image) {
		this.image = image;
	}

	public final void setSysId(long sysId) {
		this.sysId = sysId;
	}

	public final void setTitle(String title) {
		Intrinsics.checkNotNullParameter(title, "<set-?>");
		this.title = title;
	}
}
