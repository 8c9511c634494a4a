/*
 * Doodle canvas that reports editing and touch state to a single DoodleStateListener. Every
 * override that adds, removes, reorders, undoes, redoes or clears items calls notifyStateChanged
 * after the base call. redo, undo, clear, removeItem and setPen also clear the current selection
 * held by doodleSelector. The view registers itself as its own touch listener only to report touch
 * start and end, and it returns false so the doodle's own touch handling still runs.
 */
package com.zenreria.zdzq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

@SuppressLint("ViewConstructor")
public class CustomDoodleView extends DoodleView implements View.OnTouchListener
{
	private DoodleStateListener listener;
	private DoodleOnTouchGestureListener doodleSelector;
	public CustomDoodleView(Context context, Bitmap bitmap, IDoodleListener doodleListener) {
		super(context, bitmap, doodleListener);
		initTools(context);
	}

	private void initTools(Context context) {
		// The selection callbacks only print; selection itself is tracked by this gesture
		// listener, which the overrides below read and reset.
		doodleSelector=new DoodleOnTouchGestureListener
			(this, new DoodleOnTouchGestureListener.ISelectionListener()
	{
		@Override
		public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected){ System.out.println("onSelectedItem"); }
		@Override
		public void onCreateSelectableItem(IDoodle doodle, float x, float y){ System.out.println("onCreateSelectableItem"); }
	});
		setDefaultTouchDetector(new DoodleTouchDetector(context, doodleSelector));
		setOnTouchListener(this);
	}

	/**
	 * Derives both flags from counts after each change, so a redo count of 0 and an item count of
	 * 2 report canRedo false and canUndo true.
	 */
	private void notifyStateChanged() {
		if (listener!=null)
		{
			listener.onRedoStateChanged(getRedoItemCount()>0);
			listener.onItemStateChanged(getItemCount()>0);
		}
	}

	@Override
	public boolean redo(int redoCount) {
		System.out.println("redo");
		boolean result=super.redo(redoCount);
		doodleSelector.setSelectedItem(null);
		notifyStateChanged();
		return result;
		
	}

	@Override
	public void bottomItem(IDoodleItem item)
	{
		System.out.println("bottomItem");
		super.bottomItem(item);
		notifyStateChanged();
		
	}

	@Override
	public void clear() {
		System.out.println("clear");
		super.clear();
		doodleSelector.setSelectedItem(null);
		notifyStateChanged();
		
		
	}

	@Override
	public boolean undo() {
		System.out.println("undo");
		boolean result=super.undo();
		doodleSelector.setSelectedItem(null);
		notifyStateChanged();
		return result;
		
	}

	@Override
	public void removeItem(IDoodleItem item)
	{
		System.out.println("removeItem");
		super.removeItem(item);
		doodleSelector.setSelectedItem(null);
		notifyStateChanged();
		
	}

	@Override
	public void topItem(IDoodleItem item)
	{
		System.out.println("topItem");
		super.topItem(item);
		notifyStateChanged();
		
	}

	@Override
	public void addItem(IDoodleItem item)
	{
		System.out.println("addItem");
		super.addItem(item);
		notifyStateChanged();
		
	}

	@Override
	public void setPen(IDoodlePen pen)
	{
		super.setPen(pen);
		doodleSelector.setSelectedItem(null);
	}

	@Override
	public void setSize(float size)
	{
		super.setSize(size);
		// Applies the new size to the selected item as well, reading it back through getSize after
		// the base class has stored it.
		if(doodleSelector.getSelectedItem() != null)
		{
			doodleSelector.getSelectedItem().setSize(getSize());
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Masking strips the pointer index so the action matches the plain constants; secondary
		// pointer down and up events fall outside these cases and are not reported.
		switch(event.getAction()&MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if(listener != null) {
					listener.onTouchStateChanged(true);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if(listener != null) {
					listener.onTouchStateChanged(false);
				}
				break;
		}
		return false;
	}
	
	public void setListener(DoodleStateListener listener) {
		this.listener = listener;
	}

	public interface DoodleStateListener
	{
		
		void onRedoStateChanged(boolean canRedo);
		void onItemStateChanged(boolean canUndo);
		void onTouchStateChanged(boolean isTouching);
	}
}
