package com.zenreria.zdzq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.e_2;
import cn.hzw.doodle.n;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.p.a;
import cn.hzw.doodle.p.f_2;

@SuppressLint("ViewConstructor")
public class CustomDoodleView extends DoodleView implements View.OnTouchListener
{
	private DoodleStateListener listener;
	private e_2 doodleSelector;
	public CustomDoodleView(Context context, Bitmap bitmap, IDoodleListener parameter) {
		super(context, bitmap, parameter);
		initTools(context);
	}

	private void initTools(Context context) {
		doodleSelector=new e_2
			(this, new e_2.c()
	{
		@Override
		public void a(a selectableItem, f_2 touchPoint, boolean longPressed){ System.out.println("onSelectedItem"); }
		@Override
		public void b(a selectableItem, float initialScaleRatio, float initialRotateDegrees){ System.out.println("onCreateSelectableItem"); }
	});
		setDefaultTouchDetector(new n(context, doodleSelector));
		setOnTouchListener(this);
	}

	private void notifyStateChanged() {
		if (listener!=null)
		{
			listener.onRedoStateChanged(getRedoItemCount()>0);
			listener.onItemStateChanged(getItemCount()>0);
		}
	}

	@Override
	public boolean a(int redoCount) {
		System.out.println("redo");
		boolean result=super.a(redoCount);
		doodleSelector.r(null);
		notifyStateChanged();
		return result;
		
	}

	@Override
	public void b(cn.hzw.doodle.p.c items)
	{
		System.out.println("bottomItem");
		super.b(items);
		notifyStateChanged();
		
	}

	@Override
	public void clear() {
		System.out.println("clear");
		super.clear();
		doodleSelector.r(null);
		notifyStateChanged();
		
		
	}

	@Override
	public boolean d() {
		System.out.println("undo");
		boolean result=super.d();
		doodleSelector.r(null);
		notifyStateChanged();
		return result;
		
	}

	@Override
	public void e(cn.hzw.doodle.p.c items)
	{
		System.out.println("removeItem");
		super.e(items);
		doodleSelector.r(null);
		notifyStateChanged();
		
	}

	@Override
	public void f(cn.hzw.doodle.p.c items)
	{
		System.out.println("topItem");
		super.f(items);
		notifyStateChanged();
		
	}

	@Override
	public void h(cn.hzw.doodle.p.c items)
	{
		System.out.println("addItem");
		super.h(items);
		notifyStateChanged();
		
	}

	@Override
	public void setPen(cn.hzw.doodle.p.e_2 pen)
	{
		super.setPen(pen);
		doodleSelector.r(null);
	}

	@Override
	public void setSize(float size)
	{
		super.setSize(size);
		if(doodleSelector.o() != null)
		{
			doodleSelector.o().setSize(getSize());
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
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
