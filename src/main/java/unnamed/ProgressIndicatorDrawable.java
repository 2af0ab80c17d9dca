/*
 * Sprite container in which the variant number selects the child sprites, their start offsets, the
 * animator, the layout and the drawing. createChildren builds the sprites, applyDelays adjusts the
 * value each sprite keeps in imageStripAdapter, onBoundsChange places the children inside a square
 * clipped from the bounds, and drawChildren draws them, rotating each one for variant 3. Variants
 * without a case fall back to the superclass. The default branch of createChildren builds the five
 * bars that onBoundsChange lays out under variant 8.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

public final class ProgressIndicatorDrawable extends SpriteContainer {
    /**
     * Fixed at construction; every switch below reads it.
     */
    public final int variant;

    public ProgressIndicatorDrawable(int param) {
        this.variant = param;
    }

    private final void applySpecs(Sprite... param) {
    }

    /**
     * Indexes param[1] and param[2] directly, so it relies on createChildren having built at least
     * two or three sprites for these variants. Variants 1 and 3 keep the values already set in
     * createChildren.
     */
    @Override
    public void applyDelays(Sprite... param) {
        int variant = this.variant;
        int i;
        switch(variant) {
        case 0:
            param[1].imageStripAdapter = 1000;
            break;
        case 1:
        case 3:
            break;
        case 2:
            param[1].imageStripAdapter = 1000;
            break;
        case 4:
            i = 0;
            // i is incremented before it is multiplied, so the values start at 200: three circles
            // get 200, 400 and 600.
            while (i < param.length) {
                Sprite sprite = param[i];
                i = i + 1;
                sprite.imageStripAdapter = i * 200;
            }
            break;
        case 6:
            // The second and third circles get 160 and 320; the first is left unchanged.
            param[1].imageStripAdapter = 160;
            param[2].imageStripAdapter = 320;
            break;
        case 5:
            i = 0;
            // Same stepping as variant 4: the three dots get 200, 400 and 600.
            while (i < param.length) {
                Sprite sprite = param[i];
                i = i + 1;
                sprite.imageStripAdapter = i * 200;
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final Sprite[] createChildren() {
        int variant = this.variant;
        switch(variant) {
            case 0:
                return new Sprite[]{new CircleSprite(0), new CircleSprite(0)};
            case 1: {
                // Read in row-major order to match the grid in onBoundsChange, where cell j sits
                // at column j%3 and row j/3. The bottom-left cell (index 6) gets 0 and the
                // top-right cell (index 2) gets 400, so the values form a diagonal wave.
                int[] delays = new int[]{200, 300, 400, 100, 200, 300, 0, 100, 200};
                RectSprite[] cells = new RectSprite[9];
                for (int i2 = 0; i2 < 9; i2++) {
                    RectSprite cell = new RectSprite(0);
                    cells[i2] = cell;
                    cell.imageStripAdapter = delays[i2];
                }

                return cells;
            }
            case 2:
                return new Sprite[]{new CircleSprite(2), new CircleSprite(2)};
            case 3: {
                RectSprite[] cubes = new RectSprite[4];
                for (int i2 = 0; i2 < 4; i2++) {
                    // Each cube starts fully transparent and rotated by -180, with values 0, 300,
                    // 600 and 900.
                    RectSprite cube = new RectSprite(1);
                    cube.setAlpha(0);
                    cube.rotation = -180;
                    cubes[i2] = cube;
                    cube.imageStripAdapter = i2 * 300;
                }
                return cubes;
            }
            case 4:
                return new Sprite[]{new CircleSprite(4), new CircleSprite(4), new CircleSprite(4)};
            case 5:
                return new Sprite[]{new DotSprite(), new DotSprite(), new DotSprite()};
            case 6:
                return new Sprite[]{new CircleSprite(6), new CircleSprite(6), new CircleSprite(6)};
            case 7:
                return new Sprite[]{new ArcSprite(0), new ArcSprite(3)};
            default: {
                // Five bars at scale 0.4 with values 600, 700, 800, 900 and 1000.
                RectSprite[] bars = new RectSprite[5];
                for (int i = 0; i < 5; i++) {
                    RectSprite bar = new RectSprite(3);
                    bar.scale = 0.4F;
                    bars[i] = bar;
                    bar.imageStripAdapter = i * 100 + 600;
                }

                return bars;
            }
        }
    }

    /**
     * Only variant 0 builds its own animator: a linear rotation of the whole container with a
     * duration of 2000. Other variants use the superclass animator.
     */
    @Override
    public ValueAnimator createAnimator() {
        int i = variant;
        ValueAnimator animator;
        switch (i) {
            case 0:
                float[] values = new float[]{0, 1};
                SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
                Integer[] angles = new Integer[]{0, 360};
                // Keyframe fractions 0 and 1 map to angles 0 and 360, giving one full turn per
                // cycle.
                builder.keyframes(values, Sprite.ROTATE, angles);
                builder.duration = 2000L;
                builder.interpolator = new LinearInterpolator();
                animator = builder.build();
                break;
            default:
                animator = super.createAnimator();
        }

        return animator;
    }

    @Override
    public void onBoundsChange(Rect param) {
        int variant = this.variant;
        switch(variant) {
            case 0: {
                // Each circle's side is 60% of the square. For a 100-wide square at the origin the
                // side is 60, giving (40,0,100,60) for the top-right circle and (40,40,100,100)
                // for the bottom-right one.
                super.onBoundsChange(param);
                Rect rect = Sprite.clipSquare(param);
                float multiplier = 0.6f;
                int indicatorWidth = (int)((float)rect.width() * multiplier);
                Sprite first = this.getChild(0);
                int right = rect.right;
                int top = rect.top;
                first.setDrawBounds(right - indicatorWidth, top, right, top + indicatorWidth);
                Sprite second = this.getChild(1);
                right = rect.right;
                int bottom = rect.bottom;
                second.setDrawBounds(right - indicatorWidth, bottom - indicatorWidth, right, bottom);
                break;
            }
            case 1: {
                // Each cell is a third of the side, truncated to an int. For a side of 99, 99
                // times 0.33 is 32.67, so each cell is 32, and the three cells span 96, leaving 3
                // pixels unused on the right and bottom.
                super.onBoundsChange(param);
                Rect rect = Sprite.clipSquare(param);
                float multiplier2 = 0.33f;
                int cellWidth = (int)((float)rect.width() * multiplier2);
                int cellHeight = (int)((float)rect.height() * multiplier2);
                for (int j = 0; j < getChildCount(); j++) {
                    int col = j % 3;
                    int row = j / 3;
                    int cellLeft = col * cellWidth + rect.left;
                    int cellTop = row * cellHeight + rect.top;
                    this.getChild(j).setDrawBounds(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight);
                }
                break;
            }
            case 3: {
                super.onBoundsChange(param);
                Rect rect = Sprite.clipSquare(param);
                // Every cube gets the top-left quarter of the square plus one pixel, for example
                // (0,0,51,51) in a 100-wide square. drawChildren later rotates each one into
                // place.
                int minSide = Math.min(rect.width(), rect.height());
                int left = rect.left;
                int halfMin = minSide / 2;
                int circleRight = left + halfMin + 1;
                int circleBottom = rect.top + halfMin + 1;
                for (int j = 0; j < getChildCount(); j++) {
                    Sprite child = this.getChild(j);
                    child.setDrawBounds(rect.left, rect.top, circleRight, circleBottom);
                    Rect bounds = child.bounds;
                    // After setDrawBounds, the child's right and bottom fields are set from its
                    // bounds.
                    child.right = bounds.right;
                    child.bottom = bounds.bottom;
                }
                break;
            }
            case 6: {
                super.onBoundsChange(param);
                Rect rect = Sprite.clipSquare(param);
                // The circle diameter is a quarter of the width, the circles are centred
                // vertically, and they start at 0, 1/3 and 2/3 of the width. For a width of 96 the
                // radius is 12 and the left edges are 0, 32 and 64, each 24 wide.
                int radius = rect.width() / 8;
                int top = rect.centerY() - radius;
                int bottom = rect.centerY() + radius;
                for (int j = 0; j < getChildCount(); j++) {
                    int barStart = rect.width() * j / 3 + rect.left;
                    this.getChild(j).setDrawBounds(barStart, top, radius * 2 + barStart, bottom);
                }
                break;
            }
            case 7: {
                // Unlike the other cases, this passes the clipped square to the superclass. Every
                // arc gets the same top-left rectangle, a quarter of the square in each dimension.
                Rect rect = Sprite.clipSquare(param);
                super.onBoundsChange(rect);
                for (int i = 0; i < getChildCount(); i++) {
                    Sprite child = this.getChild(i);
                    int rLeft = rect.left;
                    int rTop = rect.top;
                    int childRight = rect.width() / 4 + rLeft;
                    int top = rect.top;
                    child.setDrawBounds(rLeft, rTop, childRight, rect.height() / 4 + top);
                }
                break;
            }
            case 8: {
                super.onBoundsChange(param);
                Rect rect = Sprite.clipSquare(param);
                // Each child gets an equal slot with a bar inset by a fifth of the slot and
                // spanning the full height. For a width of 100 and 5 children, the slot is 20 and
                // the bar width is 100/5*3/5 = 12, so the bars start at 4, 24, 44, 64 and 84.
                int slotWidth = rect.width() / this.getChildCount();
                int barWidth = rect.width() / 5 * 3 / 5;
                for (int i = 0; i < getChildCount(); i++) {
                    Sprite child = this.getChild(i);
                    int slotStart = i * slotWidth + rect.left;
                    int barStart = slotWidth / 5 + slotStart;
                    child.setDrawBounds(barStart, rect.top, barStart + barWidth, rect.bottom);
                }
                break;
            }
            default:
                super.onBoundsChange(param);
                break;
        }
    }

    /**
     * For variant 3 each cube is drawn with the canvas rotated by 45, 135, 225 and 315 degrees
     * around the centre. The save and restoreToCount pair keeps one rotation from adding to the
     * next.
     */
    @Override
    public void drawChildren(Canvas param) {
        int variant = this.variant;
        switch(variant) {
            case 3:
                Rect rect = Sprite.clipSquare(this.getBounds());
                for (int j = 0; j < this.getChildCount(); j++) {
                    int save = param.save();
                    int angle = j * 90 + 45;
                    float centerX = (float)rect.centerX();
                    float centerY = (float)rect.centerY();
                    param.rotate((float)angle, centerX, centerY);
                    this.getChild(j).draw(param);
                    param.restoreToCount(save);
                }
                break;
            default:
                super.drawChildren(param);
                break;
        }
    }
}
