// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the blocks the mod names.
// Blocks without a name here are named by their SRG field, and are solid and give no light.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Holds each block as one fixed Block; those named by their SRG field all come from solid(), so
 * they are solid, give no light and sound like stone, unlike Minecraft, where each block has its
 * own properties and its light can depend on its state.
 */
public class Blocks {
    public static final Block f_152481_ = solid("f_152481_");
    public static final Block f_152498_ = solid("f_152498_");
    public static final Block f_152499_ = solid("f_152499_");
    public static final Block f_152549_ = solid("f_152549_");
    public static final Block f_152559_ = solid("f_152559_");
    public static final Block f_152562_ = solid("f_152562_");
    public static final Block f_49992_ = solid("f_49992_");
    public static final Block f_49993_ = solid("f_49993_");
    public static final Block f_49994_ = solid("f_49994_");
    /** AIR */
    public static final Block f_50016_ = new Block("air", false, 0, SoundType.STONE);
    /** COBWEB */
    public static final Block f_50033_ = new Block("cobweb", false, 0, SoundType.STONE);
    public static final Block f_50058_ = solid("f_50058_");
    /** STONE */
    public static final Block f_50069_ = solid("stone");
    /** OBSIDIAN */
    public static final Block f_50080_ = solid("obsidian");
    /** TORCH */
    public static final Block f_50081_ = new Block("torch", false, 14, SoundType.WOOD);
    /** WALL_TORCH */
    public static final Block f_50082_ = new WallTorchBlock("wall_torch", 14);
    /** SOUL_FIRE */
    public static final Block f_50084_ = new Block("soul_fire", false, 10, SoundType.STONE);
    public static final Block f_50095_ = solid("f_50095_");
    /** REDSTONE_WALL_TORCH */
    public static final Block f_50123_ = new WallTorchBlock("redstone_wall_torch", 7);
    public static final Block f_50125_ = solid("f_50125_");
    public static final Block f_50127_ = solid("f_50127_");
    public static final Block f_50130_ = solid("f_50130_");
    public static final Block f_50135_ = solid("f_50135_");
    /** SOUL_TORCH */
    public static final Block f_50139_ = new Block("soul_torch", false, 10, SoundType.WOOD);
    public static final Block f_50147_ = solid("f_50147_");
    public static final Block f_50148_ = solid("f_50148_");
    public static final Block f_50154_ = solid("f_50154_");
    /** REDSTONE_TORCH */
    public static final Block f_50174_ = new Block("redstone_torch", false, 7, SoundType.WOOD);
    public static final Block f_50184_ = solid("f_50184_");
    public static final Block f_50185_ = solid("f_50185_");
    public static final Block f_50202_ = solid("f_50202_");
    public static final Block f_50203_ = solid("f_50203_");
    public static final Block f_50204_ = solid("f_50204_");
    public static final Block f_50205_ = solid("f_50205_");
    public static final Block f_50206_ = solid("f_50206_");
    public static final Block f_50207_ = solid("f_50207_");
    public static final Block f_50208_ = solid("f_50208_");
    public static final Block f_50209_ = solid("f_50209_");
    public static final Block f_50210_ = solid("f_50210_");
    public static final Block f_50211_ = solid("f_50211_");
    public static final Block f_50212_ = solid("f_50212_");
    public static final Block f_50213_ = solid("f_50213_");
    public static final Block f_50214_ = solid("f_50214_");
    public static final Block f_50215_ = solid("f_50215_");
    public static final Block f_50303_ = solid("f_50303_");
    public static final Block f_50304_ = solid("f_50304_");
    public static final Block f_50305_ = solid("f_50305_");
    public static final Block f_50306_ = solid("f_50306_");
    public static final Block f_50307_ = solid("f_50307_");
    public static final Block f_50312_ = solid("f_50312_");
    public static final Block f_50361_ = solid("f_50361_");
    public static final Block f_50362_ = solid("f_50362_");
    public static final Block f_50363_ = solid("f_50363_");
    public static final Block f_50364_ = solid("f_50364_");
    public static final Block f_50365_ = solid("f_50365_");
    public static final Block f_50366_ = solid("f_50366_");
    public static final Block f_50367_ = solid("f_50367_");
    public static final Block f_50368_ = solid("f_50368_");
    public static final Block f_50369_ = solid("f_50369_");
    public static final Block f_50370_ = solid("f_50370_");
    public static final Block f_50371_ = solid("f_50371_");
    /** GRASS_BLOCK */
    public static final Block f_50440_ = new Block("grass_block", true, 0, SoundType.GRASS);
    /** OBSERVER */
    public static final Block f_50455_ = new Block("observer", true, 0, SoundType.STONE, BlockStateProperties.f_61372_);
    public static final Block f_50483_ = solid("f_50483_");
    public static final Block f_50484_ = solid("f_50484_");
    public static final Block f_50485_ = solid("f_50485_");
    public static final Block f_50486_ = solid("f_50486_");
    public static final Block f_50487_ = solid("f_50487_");
    public static final Block f_50488_ = solid("f_50488_");
    /** DIRT */
    public static final Block f_50493_ = new Block("dirt", true, 0, SoundType.GRAVEL);
    public static final Block f_50546_ = solid("f_50546_");
    public static final Block f_50571_ = solid("f_50571_");
    /** PODZOL */
    public static final Block f_50599_ = new Block("podzol", true, 0, SoundType.GRAVEL);
    /** COBBLESTONE */
    public static final Block f_50652_ = solid("cobblestone");
    public static final Block f_50671_ = solid("f_50671_");
    public static final Block f_50672_ = solid("f_50672_");
    /** LANTERN */
    public static final Block f_50681_ = new Block("lantern", false, 15, SoundType.STONE);
    /** SOUL_LANTERN */
    public static final Block f_50682_ = new Block("soul_lantern", false, 10, SoundType.STONE);
    /** OAK_PLANKS */
    public static final Block f_50705_ = new Block("oak_planks", true, 0, SoundType.WOOD);
    public static final Block f_50723_ = solid("f_50723_");
    public static final Block f_50730_ = solid("f_50730_");

    /**
     * The id is the SRG field name under the minecraft namespace, so such a block prints as
     * minecraft:f_..., not with its real registry name as in Minecraft.
     */
    private static Block solid(String id) {
        return new Block(id, true, 0, SoundType.STONE);
    }
}
