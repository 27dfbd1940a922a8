#!/usr/bin/env python3
"""Build step: the Android libraries' classes onto the class path, and R plus the resource table from aapt.

Run by Maven (generate-sources) with the build directory as argument; maven-dependency-plugin has
copied the AARs to <build>/aars/, and each is unpacked to <build>/aar/<name>/. Debian's aapt1 links against the API 29
framework and needs three rewrites of the libraries' resources (see ANDROID_BUILD.md).
"""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars, unpacked, out_res, classes = (os.path.join(target, d) for d in ("aars", "aar", "aar-res", "classes"))
apk, gen = os.path.join(target, "camera.ap_"), os.path.join(target, "generated-sources", "r")
ours = [os.path.join(base, p) for p in ("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml")]


def newest(paths):
    stamp = 0
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                if os.path.exists(os.path.join(root, f)):
                    stamp = max(stamp, os.path.getmtime(os.path.join(root, f)))
    return stamp


if os.path.exists(apk) and os.path.getmtime(apk) >= newest(ours + [aars, __file__]) and os.path.isdir(gen):
    sys.exit(0)
# SmartRefreshLayout's classes still name the old support library: point them at AndroidX, as jetifier would
SUPPORT = [(b"android/support/annotation/", b"androidx/annotation/"),
           (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
           (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
           (b"android/support/v4/content/", b"androidx/core/content/"),
           (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
           (b"android/support/v4/view/", b"androidx/core/view/"),
           (b"android/support/v4/widget/", b"androidx/core/widget/"),
           (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView")]


def androidx(data):
    """Rewrites the support-library names in a class file's constant pool (only its UTF8 entries change).

    Some SDK classes (Umeng's) declare Java 7 but carry no stack map frames: as Java 6 classes the JVM
    verifies them by type inference instead of refusing them.
    """
    if int.from_bytes(data[6:8], "big") == 51 and b"StackMapTable" not in data:
        data = data[:6] + (50).to_bytes(2, "big") + data[8:]
    if b"android/support/" not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count, slot = int.from_bytes(data[8:10], "big"), 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            slot += tag in (5, 6)
        slot += 1
    return bytes(out + data[i:])


libs = sorted(f[:-4] for f in os.listdir(aars) if f.endswith(".aar"))
shutil.rmtree(unpacked, ignore_errors=True)
for lib in libs:
    with zipfile.ZipFile(os.path.join(aars, lib + ".aar")) as z:
        z.extractall(os.path.join(unpacked, lib))

# a full recompile follows: javac would keep R.id values inlined into classes that did not change
shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes)
packages, res_dirs = [], []
for lib in libs:
    home = os.path.join(unpacked, lib)
    jars = [os.path.join(home, "classes.jar")]
    if os.path.isdir(os.path.join(home, "libs")):
        jars += [os.path.join(home, "libs", j) for j in os.listdir(os.path.join(home, "libs")) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.startswith("META-INF/") and not n.endswith(".kotlin_module") or n.endswith("/"):
                        continue
                    os.makedirs(os.path.dirname(os.path.join(classes, n)), exist_ok=True)
                    with open(os.path.join(classes, n), "wb") as f:
                        f.write(androidx(z.read(n)) if n.endswith(".class") else z.read(n))
    manifest = os.path.join(home, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(home, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    copy = os.path.join(out_res, lib)
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    for root, _, files in os.walk(copy):
        kind = os.path.basename(root)
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            if kind.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

                def styleable(m):
                    seen, lines = set(), []
                    for line in m.group(0).split("\n"):
                        a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
                        if a and a.group(1) in seen:
                            continue
                        if a:
                            seen.add(a.group(1))
                            if a.group(1).startswith("android:"):
                                line = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"', r"\1", line)
                        lines.append(line)
                    return "\n".join(lines)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
            elif kind.startswith(("layout", "xml")):
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
    res_dirs.append(copy)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", ours[2], "-S", ours[0]]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(ours[1]):
    cmd += ["-A", ours[1]]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "--extra-packages", ":".join(packages),
        "-J", gen, "-F", apk]
subprocess.run(cmd, check=True)
