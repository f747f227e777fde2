/*
 * Draws the kart's fuel and motor panel as an overlay in a Ponder scene, placed beside the scene's
 * base plate and vertically centred on the kart. Each render resolves the linked entity element
 * and positions the panel left of the plate's leftmost projected corner, clamped to the screen. It
 * then draws a frame whose background and border fade toward active colours while the kart moves
 * or briefly after its fuel changes. The fade state lives in instance fields advanced by
 * wall-clock time on each render, not by scene ticks.
 */
package net.ralvanor.createkart.ponder;

import com.mojang.blaze3d.systems.RenderSystem;

import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.element.PonderOverlayElement;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.element.PonderElementBase;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.entity.KartEntity;

final class KartHudElement extends PonderElementBase implements PonderOverlayElement {
  /**
   * RIGHT is the width reserved to the right of x when placing the panel, HEIGHT is its height,
   * GAP is the space kept from the plate and FRAME is the padding of the drawn frame.
   */
  private static final int LEFT = 19, RIGHT = 87, HEIGHT = 102;
  private static final int GAP = 12, MIN_LEFT = 57, MIN_TOP = 60, MIN_BOTTOM = 57, FRAME = 5;

  /**
   * The frame's right edge sits this far right of x, and this is also the smallest x the
   * horizontal clamp allows.
   */
  private static final int VISIBLE_RIGHT = 81;
  private static final float FADE_SECONDS = 0.35f;
  private static final float FUEL_PULSE_SECONDS = 1.0f;
  private static final int BG_IDLE = 0xDD000000;
  private static final int BG_ACTIVE = 0xDD0B1B33;
  private static final int BORDER_IDLE = 0x40FFEEDD;
  private static final int BORDER_ACTIVE = 0xFF5AA9E6;

  private final ElementLink<EntityElement> kart;
  /**
   * The linear fade level, from 0 for idle colours to 1 for active colours, before easing.
   */
  private float glow;
  private long lastNanos;
  /**
   * NaN until the first render, so the first fuel reading is not counted as a change.
   */
  private float lastFuel = Float.NaN;
  private long fuelChangedNanos;

  KartHudElement(ElementLink<EntityElement> kart) {
    this.kart = kart;
  }

  @Override
  public void render(PonderScene scene, PonderUI ui, GuiGraphics graphics, float pt) {
    EntityElement element = scene.resolve(kart);
    if (element == null) {
      return;
    }
    element.ifPresent(
        entity -> {
          if (!(entity instanceof KartEntity k)) {
            return;
          }
          PonderScene.SceneTransform transform = scene.getTransform();
          int size = scene.getBasePlateSize();
          int x0 = scene.getBasePlateOffsetX();
          int z0 = scene.getBasePlateOffsetZ();

          // Projects the four plate corners at height 1 onto the screen. Bit 0 of corner selects
          // the x edge and bit 1 the z edge, giving (x0,z0), (x0+size,z0), (x0,z0+size) and
          // (x0+size,z0+size). The smallest projected x anchors the panel.
          float plateLeft = Float.MAX_VALUE;
          for (int corner = 0; corner < 4; corner++) {
            Vec2 p = transform.sceneToScreen(
                new Vec3(x0 + (corner & 1) * size, 1, z0 + (corner >> 1) * size), pt);
            plateLeft = Math.min(plateLeft, p.x);
          }
          Vec2 center = transform.sceneToScreen(k.position(), pt);

          // This leaves GAP pixels between the frame and the plate; plateLeft 200 gives x = 200 -
          // 12 - 5 - 87 = 96, which is within the clamp on a screen wider than 376.
          int x = (int) plateLeft - GAP - FRAME - RIGHT;
          x = Mth.clamp(x, VISIBLE_RIGHT, ui.width / 2 - RIGHT - FRAME);
          int y = (int) center.y - HEIGHT / 2;
          // Keeps the panel within the vertical margins: its top is at least 65 and its bottom at
          // most ui.height - 62.
          y = Mth.clamp(y, MIN_TOP + FRAME, ui.height - MIN_BOTTOM - FRAME - HEIGHT);

          graphics.pose().pushPose();
          // A raised z makes the panel draw over the scene content.
          graphics.pose().translate(0, 0, 400);
          drawFrame(graphics, x, y, updateGlow(k));
          OverlayKartScreen.drawPanel(
              graphics,
              x,
              y,
              k.getFuel(),
              k.getMaxFuel(),
              k.getfuelOverCheck(),
              k.getMotorFrame(),
              k.getJaugeIndex());
          // Blending is turned off before the pose is popped, so later Ponder rendering starts
          // with it disabled.
          RenderSystem.disableBlend();
          graphics.pose().popPose();
        });
  }

  private float updateGlow(KartEntity k) {
    long now = System.nanoTime();
    // Seconds since the previous render: 0 on the first, and capped at 0.1 so a long pause cannot
    // jump the fade.
    float dt = lastNanos == 0 ? 0 : Math.min(0.1f, (now - lastNanos) / 1e9f);
    lastNanos = now;

    float fuel = k.getFuel();
    if (!Float.isNaN(lastFuel) && fuel != lastFuel) {
      fuelChangedNanos = now;
    }
    lastFuel = fuel;
    // Active while the speed magnitude exceeds 0.01, or for one second after the fuel last
    // changed; fuelChangedNanos 0 means no change has been seen yet.
    boolean active = Math.abs(k.currentSpeed) > 0.01f
        || fuelChangedNanos != 0 && (now - fuelChangedNanos) / 1e9f < FUEL_PULSE_SECONDS;

    float step = dt / FADE_SECONDS;
    // A full linear fade takes 0.35 s, so dt 0.05 moves glow by about 0.143. The return applies
    // smoothstep 3g² - 2g³: 0.5 stays 0.5 while 0.25 becomes about 0.156.
    glow = active ? Math.min(1f, glow + step) : Math.max(0f, glow - step);
    return glow * glow * (3 - 2 * glow);
  }

  private static void drawFrame(GuiGraphics graphics, int x, int y, float glow) {
    // Extends the frame's left edge for languages with a negative offset; French gives x + min(-5,
    // -16) - 5 = x - 21, and the default gives x - 10.
    int left = x + Math.min(-FRAME, labelOffset()) - FRAME;
    int right = x + VISIBLE_RIGHT + FRAME;
    int top = y - FRAME;
    int bottom = y + HEIGHT + FRAME;
    graphics.fill(left, top, right, bottom, lerpColor(BG_IDLE, BG_ACTIVE, glow));

    int border = lerpColor(BORDER_IDLE, BORDER_ACTIVE, glow);
    // A one-pixel border is drawn as four fills over the background; the side strips skip the top
    // and bottom rows, which are already filled.
    graphics.fill(left, top, right, top + 1, border);
    graphics.fill(left, bottom - 1, right, bottom, border);
    graphics.fill(left, top + 1, left + 1, bottom - 1, border);
    graphics.fill(right - 1, top + 1, right, bottom - 1, border);
  }

  private static int labelOffset() {
    // Pixel offsets keyed by the selected language code; any code not listed gets 0.
    return switch (Minecraft.getInstance().getLanguageManager().getSelected()) {
      case "fr_fr", "de_de", "nl_nl" -> -16;
      case "es_es", "pt_br", "it_it" -> -19;
      case "ru_ru" -> -11;
      case "pl_pl" -> -5;
      case "zh_cn", "ja_jp", "ko_kr" -> 2;
      default -> 0;
    };
  }

  /**
   * Interpolates each 8-bit ARGB channel, alpha included, on its own; halfway between 0x00 and
   * 0xFF a channel becomes round(127.5) = 128.
   */
  private static int lerpColor(int from, int to, float t) {
    int c = 0;
    for (int shift = 0; shift < 32; shift += 8) {
      int a = from >>> shift & 0xFF;
      int b = to >>> shift & 0xFF;
      c |= (Math.round(a + (b - a) * t) & 0xFF) << shift;
    }
    return c;
  }
}
