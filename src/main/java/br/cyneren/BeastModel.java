/*
 * Builds a client-side set of model parts for a beast lineage. BeastTraits decides which ears,
 * claws, bird features, spines, shoulder pads and tails are attached, and how large. The parts
 * hang off four roots: head, body and the two arms. The constructor lays out every part once;
 * animate then only moves tail yaw and roll, using the base angles kept in fan.
 */
package br.cyneren;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

/** Compact visual model for beast features: ears, claws, feathers and tails. */
public final class BeastModel {
    public final ModelRenderer head, body, left, right;
    private final List<ModelRenderer> tails = new ArrayList<ModelRenderer>();
    /**
     * Base yaw per tail, indexed like tails, so animate sways each tail around its resting fan
     * angle.
     */
    private final float[] fan;
    /**
     * Each part declares a 32 by 32 texture, matching the ModelBiped built in the constructor.
     */
    private static ModelRenderer part(ModelBase model, int u, int v) { ModelRenderer part = new ModelRenderer(model, u, v); part.func_78787_b(32, 32); return part; }

    public BeastModel(Lineages.Race race) {
        ModelBiped humanoid = new ModelBiped(0.0F, 0.0F, 32, 32);
        head = part(humanoid, 0, 0);
        body = part(humanoid, 0, 0);
        left = part(humanoid, 24, 24);
        right = part(humanoid, 24, 24);

        String family = BeastTraits.family(race);
        int stage = BeastTraits.stage(race);
        // Side -1 and 1 mirror one ear to each side of the head at x = ±3.2, with roll signs
        // flipped to match.
        if (BeastTraits.ears(race)) for (int side : new int[]{-1,1}) {
            boolean bear = family.equals("bear"), cat = family.equals("feline");
            // Bears and felines get height 3, wolves 4 and any other family 5. The height sets
            // both the box and the inner lining below.
            int height = bear ? 3 : cat ? 3 : family.equals("wolf") ? 4 : 5;
            ModelRenderer ear = part(humanoid, 0, 0);
            ear.func_78793_a(side * 3.2F, -7.2F, 0.1F);
            ear.field_78808_h = side * (bear ? 0.05F : cat ? 0.28F : 0.18F);
            ear.field_78795_f = family.equals("wolf") ? -0.2F : 0;
            ear.func_78789_a(bear ? -2.0F : -1.5F, -height, -1.0F, bear ? 4 : 3, height, 2);
            // Non-bear ears get a narrow extra box one unit above the main one, giving a pointed
            // tip.
            if (!bear) ear.func_78789_a(-0.5F, -height - 1, -0.8F, 1, 2, 2);
            ModelRenderer inner = part(humanoid, 16, 0);
            // Math.max keeps the lining at least one unit tall even if the height is 1.
            inner.func_78789_a(-0.5F, -height + 0.6F, -1.08F, 1, Math.max(1, height - 1), 1);
            ear.func_78792_a(inner);
            head.func_78792_a(ear);
        }

        // Three claws per arm, 1.1 units apart, shrunk by 0.24 so they sit as thin points.
        if (BeastTraits.claws(race)) for (int i=0;i<3;i++) {
            left.func_78790_a(-0.9F + i * 1.1F, 8.9F, -2.6F, 1, 2, 1, -0.24F);
            right.func_78790_a(-2.3F + i * 1.1F, 8.9F, -2.6F, 1, 2, 1, -0.24F);
        }

        if (BeastTraits.bird(race)) {
            head.func_78789_a(-1.0F, -10.0F, 1.0F, 2, 3, 1);
            // Bird features build up with stage: the crest always, side plumes from stage 2, four
            // feathers per side from stage 3, and three tail feathers from stage 4.
            if (stage >= 2) { head.func_78789_a(-4.0F, -8.0F, 1.0F, 1, 4, 2); head.func_78789_a(3.0F, -8.0F, 1.0F, 1, 4, 2); }
            if (stage >= 3) for (int side : new int[]{-1,1}) for (int i=0;i<4;i++) {
                ModelRenderer wing = part(humanoid, 0, 12);
                wing.func_78793_a(side * (3.4F + i * 0.45F), 1.0F + i * 0.65F, 2.6F);
                // Roll steps by 0.04 per feather, so the outer feathers fan out less steeply than
                // the inner ones.
                wing.field_78808_h = side * (-0.22F + i * 0.04F);
                wing.func_78789_a(-0.6F, 0, 0, 1, 5 + (i % 2), 2);
                body.func_78792_a(wing);
            }
            if (stage >= 4) for (int i=-1;i<=1;i++) { ModelRenderer tail = part(humanoid, 0, 12); tail.func_78793_a(i * 1.2F, 9.0F, 2.8F); tail.field_78795_f = 0.35F; tail.field_78808_h = i * 0.15F; tail.func_78789_a(-0.5F, 0, 0, 1, 5, 2); body.func_78792_a(tail); }
        }

        if (family.equals("reptile") && stage >= 2) { head.func_78789_a(-1.0F,-9.0F,2.0F,2,2,1); body.func_78789_a(-1.0F,0,2.1F,2,8,1); }
        if (family.equals("bear") && stage >= 2) { body.func_78789_a(-4.2F,0,-2.1F,1,4,4); body.func_78789_a(3.2F,0,-2.1F,1,4,4); }

        int count = BeastTraits.tails(race);
        fan = new float[count];
        for (int i=0;i<count;i++) {
            boolean fox = family.equals("fox");
            ModelRenderer basal = part(humanoid, 0, 0);
            basal.func_78793_a(0F, 8.8F, 2.2F);
            // Centres the fan on zero; three tails give yaws of -0.33, 0 and 0.33, and a single
            // tail gets 0.
            fan[i] = (i - (count - 1) * 0.5F) * 0.33F;
            basal.field_78796_g = fan[i];
            // Fox tails tilt in a repeating three-step pattern (0.35, 0.45, 0.55), while other
            // tails share 0.48.
            basal.field_78795_f = fox ? 0.35F + (i % 3) * 0.1F : 0.48F;
            basal.func_78789_a(fox ? -1.5F : -1.0F, fox ? -1.5F : -1.0F, 0, fox ? 3 : 2, fox ? 3 : 2, fox ? 6 : 5);
            ModelRenderer joint = part(humanoid, 0, 0);
            joint.func_78793_a(0F, 0F, fox ? 5.0F : 4.0F);
            joint.field_78795_f = fox ? 0.25F : 0.12F;
            joint.func_78789_a(-1.0F, -1.0F, 0, 2, 2, fox ? 5 : 4);
            ModelRenderer tip = part(humanoid, 24, 24);
            tip.func_78793_a(0F, 0F, fox ? 4.0F : 3.0F);
            tip.func_78789_a(-1.0F, -1.0F, 0, 2, 2, fox ? 4 : 3);
            // Tip hangs on joint and joint on basal, so animating basal moves the whole tail
            // chain.
            joint.func_78792_a(tip);
            basal.func_78792_a(joint);
            tails.add(basal);
            body.func_78792_a(basal);
        }
    }

    public int tailCount() { return tails.size(); }

    public void animate(float ticks, float speed) {
        for (int i=0;i<tails.size();i++) {
            ModelRenderer tail = tails.get(i);
            // Sway amplitude grows with speed up to a cap: speed 1 gives 0.035 + 0.05 = 0.085, and
            // speed 1.6 or more gives 0.115. The per-index phase keeps tails out of step.
            tail.field_78796_g = fan[i] + (float)Math.sin(ticks * 0.075D + i * 0.7D) * (0.035F + Math.min(0.08F, speed * 0.05F));
            // Roll ignores speed and uses its own frequency, so it drifts out of step with the
            // yaw.
            tail.field_78808_h = (float)Math.sin(ticks * 0.09D + i * 0.6D) * 0.035F;
        }
    }
}
